/* Stand-in for the Unity Ads SDK (not the real one): it has no ads, so it is never ready. */
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR, SHOW_ERROR }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
    }

    /** No fill: never ready. */
    public static boolean isReady() {
        // Unity Ads' isReady turns true once an ad is ready, but here it never does.
        return false;
    }

    public static void show(Activity activity) {
    }
}
