/* Stand-in for the Appnext SDK (not the real one): it has no ads, so nothing is ever loaded or shown. */
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
