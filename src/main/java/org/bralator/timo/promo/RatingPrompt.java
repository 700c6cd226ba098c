/*
 * Shows a RatingDialog and starts RatingService2 as a service only for a GOOD result; the callback
 * argument is unused and cancelling does nothing. The activity is final so the anonymous listener
 * can use it to start the service once the user answers.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.content.Intent;

/**
 * Asks for a rating; a GOOD one opens the app's own store page through RatingService2.
 */
public class RatingPrompt {
    public static void show(final Activity activity) {
        new RatingDialog(activity, new RatingDialog.ResultListener() {
            @Override
            public void onResult(ActionCallback callback, RatingDialog.Rating result) {
                if (result == RatingDialog.Rating.GOOD) {
                    activity.startService(new Intent(activity, RatingService2.class));
                }
            }

            @Override
            public void onCancel() {
                // Nothing was rated, so no store page opens.
            }
        }).show();
    }
}
