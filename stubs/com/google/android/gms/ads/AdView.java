// Stand-in for the ad service's banner view (ads are not rebuilt here): an empty frame that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Loads no ad; the banner stays empty.
    public void loadAd(AdRequest request) {
    }
}
