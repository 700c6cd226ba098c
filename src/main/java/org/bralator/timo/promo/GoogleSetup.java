/*
 * Wraps MobileAds.initialize for the given context and does nothing else.
 */
package org.bralator.timo.promo;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ad service.
 */
public class GoogleSetup {
    public static void init(Context context) {
        MobileAds.initialize(context);
    }
}
