/* Stand-in for the StartApp SDK (not the real one): it has no ads, so every show is reported as not displayed. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
