/*
 * IntentService named Rating that, for every intent it receives, opens this app's own page in a
 * new task using the application context.
 */
package org.bralator.timo.promo;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public final class RatingService2 extends IntentService {
    public RatingService2() {
        super("Rating");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        LinkLauncher.openOwnPageNewTask(context);
    }
}
