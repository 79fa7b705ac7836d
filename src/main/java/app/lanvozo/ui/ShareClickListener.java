package app.lanvozo.ui;

import android.view.View;

import app.lanvozo.adapter.SwotListAdapter.SwotHolder;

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
        // path runs; with no ad, or ad.a() false, the action runs at once.
        MatrixListMainSwot swot = owner.swot;
        swot.currentTable = source.swot;
        swot.pendingAction = "shareButton";
        c.c.b.a.a.g ad = swot.mInterstitialAd;
        if (ad != null && ad.a()) {
            ad.f();
        } else {
            swot.performPendingAction();
        }
    }

}
