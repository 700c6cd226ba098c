/*
 * Asks the package manager for the services package's info with no extra flags. Only a
 * NameNotFoundException leads to 1; any other exception reaches the caller.
 */
package org.bralator.timo.promo;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The status of the Google Play services: 0 when they are installed, 1 (missing) when not.
 */
public class ServiceStatus {
    static final String SERVICES_PACKAGE = "com.google.android.gms";

    public static int get(Context context) {
        try {
            context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
