// Stand-in for the ad service's interstitial ad (ads are not rebuilt here): no ad is ever loaded,
// so isLoaded() is always false and the app runs its actions at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public String unitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // No ad arrives for the request.
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    // Shows nothing: there is never a loaded ad.
    public void show() {
    }
}
