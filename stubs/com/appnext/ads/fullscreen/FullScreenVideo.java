/* Stand-in for the Appnext SDK (not the real one): it has no ads, so nothing is ever loaded or shown. */
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

public class FullScreenVideo {
    public FullScreenVideo(Context context, String placementId) {
    }

    public void loadAd() {
    }

    /** No fill: never loaded. */
    public boolean isAdLoaded() {
        // Appnext's isAdLoaded turns true after a load, but here it always returns false.
        return false;
    }

    public void showAd() {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
    }
}
