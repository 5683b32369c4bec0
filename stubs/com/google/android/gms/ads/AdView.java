/* Stand-in for the AdMob SDK (not the real one): it has no ads, so nothing is ever loaded or shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner slot a layout can hold; it stays empty, so it takes no height. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The AdMob AdView takes its ad size's height, but here the height is always 0.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }
}
