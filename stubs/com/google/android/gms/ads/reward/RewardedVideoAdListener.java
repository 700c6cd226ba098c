package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ad service's rewarded-ad listener, which no registry serves: told when the user
 * has watched the ad to its end.
 */
public interface RewardedVideoAdListener {
    /**
     * Takes no argument here; the ad service passes a RewardItem.
     */
    void onRewarded();
}
