package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's entry point, which no registry serves and which is not rebuilt:
 * the stand-in ads need no service, so there is nothing to start.
 */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
