// Stand-in for the ad service's interstitial listener (ads are not rebuilt here).
package com.google.android.gms.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdClosed();

    void onAdFailedToLoad(int errorCode);
}
