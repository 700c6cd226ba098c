/*
 * start must run before any click: it registers this object as the video listener and requests the
 * first video. A click on an old item, or before a video has loaded, does nothing. On a reward the
 * loader moves on a page, the adapter takes its new boundary from PagerLoader and redraws, and the
 * next video is requested.
 */
package org.bralator.timo.promo;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Unlocks new items for a watched ad: once started, a click on a new item shows the rewarded
 * video, and watching it unlocks the next page. The video pauses and ends with the screen.
 */
public class LifecycleHelper implements RewardedVideoAdListener {
    private final Activity activity;
    private final RewardedVideoAd videoAd;
    private final AppAdapter adapter;
    private final PagerLoader<App2> loader;

    public LifecycleHelper(Activity activity, AdManager adManager, AppAdapter adapter, PagerLoader<App2> loader) {
        this.activity = activity;
        this.videoAd = adManager.getRewardedVideoAd();
        this.adapter = adapter;
        this.loader = loader;
    }

    public void start() {
        videoAd.setRewardedVideoAdListener(this);
        videoAd.loadAd(new AdRequest.Builder().build());
    }

    public void handleClick(int position, App2 item, boolean isNew) {
        // isNew comes from BaseRecyclerAdapter at click time.
        if (isNew && videoAd.isLoaded()) {
            videoAd.show();
        }
    }

    @Override
    public void onRewarded() {
        loader.nextPage();
        adapter.setNewStart(PagerLoader.getNewStart(activity));
        adapter.notifyDataSetChanged();
        videoAd.loadAd(new AdRequest.Builder().build());
    }

    public void pause() {
        videoAd.pause(activity);
    }

    public void destroy() {
        videoAd.destroy(activity);
    }
}
