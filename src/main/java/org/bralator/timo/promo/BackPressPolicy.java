/*
 * Looks only at whether the key ratst exists in the default preferences, whatever value it holds.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.preference.PreferenceManager;

/**
 * Back closes the grid once the user has given a rating.
 */
public class BackPressPolicy {
    public static boolean allowsBack(Activity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).contains("ratst");
    }
}
