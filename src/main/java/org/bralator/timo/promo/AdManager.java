/*
 * The constructor starts loading the interstitial, so it may be ready by the first
 * showInterstitial call; the rewarded video is created here but loaded elsewhere. The list
 * wrappers come from Ads.Builder, which uses one interval as both start position and spacing.
 */
package org.bralator.timo.promo;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * A screen's ads: the interstitial, the rewarded video that unlocks new items, and the builders of
 * the list wrappers that put ad rows between a list's items.
 */
public class AdManager {
    private final InterstitialAd interstitial;
    private final RewardedVideoAd rewardedVideoAd;

    public AdManager(Activity activity) {
        interstitial = new InterstitialAd(activity);
        interstitial.loadAd(new AdRequest.Builder().build());
        rewardedVideoAd = new RewardedVideoAd(activity);
    }

    /**
     * The manager builds the native-ad list wrappers itself.
     */
    public AdManager getNativeAds() {
        return this;
    }

    /**
     * A builder of a list wrapper whose first ad row is at position interval, and which repeats
     * after every interval items.
     */
    public Ads.Builder createBuilder(Activity activity, int interval) {
        return new Ads.Builder(activity, interval);
    }

    public RewardedVideoAd getRewardedVideoAd() {
        return rewardedVideoAd;
    }

    /**
     * Shows the interstitial once it has loaded, and loads the next one.
     */
    public void showInterstitial() {
        // An interstitial that hasn't loaded is skipped rather than waited for; either way a fresh
        // load request follows, so the next call has a chance to show one.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
