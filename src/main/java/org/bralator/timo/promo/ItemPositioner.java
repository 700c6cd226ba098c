/*
 * All state lives in the default shared preferences. NOTIFICATIONS is the key AboutScreen writes,
 * so both classes must keep using the same name.
 */
package org.bralator.timo.promo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The list screen's settings: whether and which intro shows, and whether notifications are on.
 */
public class ItemPositioner {
    static final String NOTIFICATIONS = "notifications";
    static final String INTROS_SHOWN = "intros_shown";

    /**
     * The intro shows until the user has been introduced.
     */
    public static boolean shouldShowDialog(Context context) {
        return !prefs(context).contains("introduced");
    }

    /**
     * The 1-based number of the next intro: each call moves on by one, and after the last comes the
     * first again.
     */
    public static int getDialogIndex(Context context) {
        SharedPreferences prefs = prefs(context);
        int shown = prefs.getInt(INTROS_SHOWN, 0);
        prefs.edit().putInt(INTROS_SHOWN, shown + 1).apply();
        // The stored count keeps growing while the result wraps. With three intros, a stored 0
        // gives 1, 1 gives 2, 2 gives 3, and 3 gives 1 again.
        return shown % AppCatalog.INTROS.length + 1;
    }

    public static boolean isNotificationEnabled(Context context) {
        // Notifications count as on until the user turns them off.
        return prefs(context).getBoolean(NOTIFICATIONS, true);
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
