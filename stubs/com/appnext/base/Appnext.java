/* Stand-in for the Appnext SDK (not the real one): it has no ads, so nothing is ever loaded or shown. */
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }
}
