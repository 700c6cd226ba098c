/*
 * Looks up ad_container on every call, so the current layout must contain it. loadAd hands its id
 * to AdBanner, hideAd hides only the first child, and destroy empties the container.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen's start-up ad: a banner in its ad_container, which can be hidden and then removed.
 */
public class AdListener2 {
    private final Activity activity;

    public AdListener2(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        AdBanner.show(activity, R.id.ad_container);
    }

    public void hideAd() {
        // getChildAt gives null for an empty container, so hiding before a banner exists does
        // nothing.
        View ad = container().getChildAt(0);
        if (ad != null) {
            ad.setVisibility(View.GONE);
        }
    }

    public void destroy() {
        container().removeAllViews();
    }

    private ViewGroup container() {
        return activity.findViewById(R.id.ad_container);
    }
}
