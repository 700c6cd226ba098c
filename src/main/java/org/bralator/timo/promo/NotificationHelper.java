/*
 * Builds one notification titled with the app name and a text resource; a tap starts
 * MainActivity2, and auto-cancel clears the notification once tapped. On Android O and later a
 * channel must exist before posting, so show creates it on every call and passes its id to the
 * builder. Earlier versions use the builder without a channel.
 */
package org.bralator.timo.promo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Posts the app's notification; a tap on it opens the launcher screen.
 */
public class NotificationHelper {
    static final String CHANNEL_ID = "promo";
    /**
     * A fixed id, so each call replaces the notification already shown rather than adding another.
     */
    static final int NOTIFICATION_ID = 1;

    public static void show(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = new Intent(context, MainActivity2.class);
        builder.setSmallIcon(R.drawable.icon_0)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(PendingIntent.getActivity(context, 0, open, 0))
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
