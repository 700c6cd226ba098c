/*
 * Shows a notification through NotificationHelper only when the intent names this app's own
 * package. Intents with another package, or with no package, are ignored.
 */
package org.bralator.timo.promo;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class NotificationReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final String pack = intent.getPackage();
        if (pack != null && pack.equals(context.getPackageName()))
            NotificationHelper.show(context);
    }
}
