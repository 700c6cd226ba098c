/*
 * Sets and removes a repeating RTC broadcast to NotificationReceiver. schedule cancels first,
 * stops if si3 is non-zero, then loads the interval and first delay from resources into the static
 * fields before registering. cancel builds an identical PendingIntent so AlarmManager can match
 * it. The system service name comes from decode and the key table.
 */
package org.bralator.timo.promo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * A scheduler for local notifications.
 */
public class NotificationScheduler {
    public static long intervalMillis = AlarmManager.INTERVAL_DAY;
    /**
     * Both statics start with defaults, and each schedule call that is not disabled overwrites
     * them from resources.
     */
    public static int dismissDelayMillis = 300000;
    private static final byte[] key = {52, 56, -46, 8, -14, 14, -8};
    private static int salt = 223;

    public static void schedule(Context context) {
        // Cancelling first keeps repeated calls from stacking alarms, and it lets a disabled
        // setting still clear an earlier one.
        cancel(context);
        if (isDisabled(context))
            return;
        intervalMillis = context.getResources().getInteger(R.integer.notification_delay);
        dismissDelayMillis = context.getResources().getInteger(R.integer.notification_dismiss_delay);
        // A non-zero dismiss delay sets the first trigger that many ms from now; a zero delay
        // waits one full interval. For example, a resource of 300000 fires first after five
        // minutes and then every intervalMillis.
        boolean absolute = dismissDelayMillis != 0;
        final long triggerAtMillis = absolute ?
                System.currentTimeMillis() + dismissDelayMillis : intervalMillis + System.currentTimeMillis();
        final PendingIntent pendingIntent = pendingIntent(context);
        alarmManager(context).setRepeating(AlarmManager.RTC, triggerAtMillis, intervalMillis, pendingIntent);
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(decode(0, (short) -1, (byte) 0).intern());
    }

    private static PendingIntent pendingIntent(Context context) {
        Intent notifIntent = new Intent(context, NotificationReceiver.class);
        notifIntent.setPackage(context.getPackageName());
        // Request code 0 and flags 0 make schedule and cancel build matching intents, which lets
        // AlarmManager.cancel find the alarm.
        return PendingIntent.getBroadcast(context, 0, notifIntent, 0);
    }

    public static void cancel(Context context) {
        final PendingIntent pendingIntent = pendingIntent(context);
        alarmManager(context).cancel(pendingIntent);
    }

    private static boolean isDisabled(Context context) {
        return context.getResources().getInteger(R.integer.si3) != 0;
    }

    // Rebuilds an encoded string from the key table.
    private static String decode(int start, short offset, byte lengthShift) {
        // The output length is 5 - 3 * lengthShift. Each byte after the first adds the next table
        // entry, read from index offset + 4 onward, plus 3 to the previous byte.
        int length = 5 - lengthShift * 3;
        int value = start * 4 + 97;
        int count = 0;
        byte[] table = NotificationScheduler.key;
        int index = offset + 3;
        byte[] out = new byte[length];
        if (table == null) {
            value = index + length + 3;
        }
        while (true) {
            out[count++] = (byte) value;
            if (count == length) {
                // The hibyte String constructor maps each byte to one char whose high byte is 0.
                return new String(out, 0);
            }
            index++;
            value = value + table[index] + 3;
        }
    }
}
