package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Stand-in for the ad service's rewarded video, which no registry serves and which is not rebuilt:
 * it shows the full-screen placeholder, and closing it counts as watched. The placeholder plays
 * nothing, so pausing has nothing to stop.
 */
public class RewardedVideoAd {
    private final InterstitialAd video;
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context) {
        video = new InterstitialAd(context);
        video.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onRewarded();
                }
            }
        });
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Takes only the request, while the ad service's loadAd also takes the ad unit id.
     */
    public void loadAd(AdRequest adRequest) {
        video.loadAd(adRequest);
    }

    public boolean isLoaded() {
        return video.isLoaded();
    }

    public void show() {
        video.show();
    }

    public void pause(Context context) {
    }

    public void destroy(Context context) {
        listener = null;
    }
}
