/*
 * Parses expiry_date in a US locale, which gives local midnight of that day, and compares it with
 * the current time.
 */
package org.bralator.timo.promo;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The expiry check: expired from the shipped expiry_date (yyyy-MM-dd) on, and when that date
 * can't be read.
 */
public class CalendarUtils {
    public static boolean isExpired(Context context) {
        try {
            Date expiry = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(context.getString(R.string.expiry_date));
            // before is false once now reaches the expiry instant, so from midnight of that date
            // on the result is true.
            return !new Date().before(expiry);
        } catch (ParseException e) {
            return true;
        }
    }
}
