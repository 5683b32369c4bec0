/* Stand-in for the AdMob SDK (not the real one): it has no ads, so nothing is ever loaded or shown. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
