/* Stand-in for the AdMob SDK (not the real one): it has no ads, so nothing is ever loaded or shown. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /** No fill: never loaded. */
    public boolean isLoaded() {
        // AdMob's isLoaded turns true after a load, but here it always returns false.
        return false;
    }

    public void show() {
    }
}
