package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in for the consent library, which no registry serves. It asks no server: the answer and
 * the request location are kept in the app's preferences, and a location never learned counts as
 * unknown.
 */
public class ConsentInformation {
    static final String STATUS = "consent_status";
    static final String IN_EEA = "consent_in_eea_or_unknown";
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each call builds a new instance over the default preferences, where the consent library
     * returns one shared instance.
     */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs.getString(STATUS, ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        prefs.edit().putString(STATUS, status.name()).apply();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return prefs.getBoolean(IN_EEA, true);
    }
}
