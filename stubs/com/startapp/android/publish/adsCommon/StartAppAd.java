/* Stand-in for the StartApp SDK (not the real one): it has no ads, so every show is reported as not displayed. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    /** No fill: the listener hears at once that nothing was displayed, as with the real SDK. */
    public boolean showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
        // StartApp's showAd returns true when it shows an ad, but here it always returns false.
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onBackPressed() {
    }
}
