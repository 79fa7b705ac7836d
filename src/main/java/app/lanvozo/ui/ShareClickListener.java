package app.lanvozo.ui;

import android.view.View;

import app.lanvozo.adapter.SwotListAdapter.SwotHolder;

import com.google.android.gms.ads.InterstitialAd;

import jungle.bugionervoso.swot.View.MatrixListMainSwot;

public class ShareClickListener implements View.OnClickListener {

    public final MatrixSwotCallbacks owner;
    public final SwotHolder source;

    public ShareClickListener(MatrixSwotCallbacks owner, SwotHolder source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // currentTable and pendingAction are set before the branch, so they are in place whichever
        // path runs; with no ad, or ad.isLoaded() false, the action runs at once.
        MatrixListMainSwot swot = owner.swot;
        swot.currentTable = source.swot;
        swot.pendingAction = "shareButton";
        InterstitialAd ad = swot.mInterstitialAd;
        if (ad != null && ad.isLoaded()) {
            ad.show();
        } else {
            swot.performPendingAction();
        }
    }

}
