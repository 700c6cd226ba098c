package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner, which no registry serves and which is not rebuilt: a plain
 * placeholder that shows "Ad" and its unit id, and reports every load as loaded.
 */
public class AdView extends TextView {
    private AdListener adListener;
    private AdRequest adRequest;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 243, 196));
        setTextColor(Color.BLACK);
    }

    public void setAdUnitId(String adUnitId) {
        setText("Ad " + adUnitId);
    }

    public void setAdSize(AdSize adSize) {
        setMinHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports onAdLoaded at once on the caller's thread, with no network; the ad service loads in
     * the background and may report failure.
     */
    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }
}
