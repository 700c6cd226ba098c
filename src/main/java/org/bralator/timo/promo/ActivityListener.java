/*
 * Declares boolean hooks that take an Activity: creation and state saving also receive a Bundle,
 * and the rest ask about pause, rating, interstitial, banner or splash state.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityListener {
    boolean onActivityCreated(Activity context, Bundle savedInstanceState);

    boolean isPaused(Activity activity);

    boolean onActivitySaved(Activity activity, Bundle outState);

    boolean isRatingShown(Activity activity);

    boolean isInterstitialReady(Activity activity);

    boolean isBannerShown(Activity activity);

    boolean isSplashReady(Activity activity);
}
