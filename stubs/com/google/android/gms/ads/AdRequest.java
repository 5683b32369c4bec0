/* Stand-in for the AdMob SDK (not the real one): it has no ads, so nothing is ever loaded or shown. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
