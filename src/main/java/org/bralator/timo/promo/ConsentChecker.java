/*
 * Only PERSONALIZED counts; NON_PERSONALIZED and UNKNOWN both give false.
 */
package org.bralator.timo.promo;

import android.content.Context;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * Whether the user has consented to personalized ads.
 */
public class ConsentChecker {
    public static boolean hasConsent(Context context) {
        return ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED;
    }
}
