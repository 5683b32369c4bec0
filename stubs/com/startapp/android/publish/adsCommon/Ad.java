/* Stand-in for the StartApp SDK (not the real one): it has no ads, so every show is reported as not displayed. */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
