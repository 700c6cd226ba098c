/*
 * Ad condition that depends on whether a file named appodeal.txt exists at the root of external
 * storage. Both isAllowed and canPreload return true when the check itself throws, while
 * canDisplay always returns false.
 */
package org.bralator.timo.promo;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class AppodealFileCheck extends AdCondition {

    @Override
    public boolean isAllowed(Context context) {
        boolean result;
        try {
            result = hasAppodealFile();
        } catch (Exception e) {
            result = true;
        }
        return result;
    }

    @Override
    public boolean canDisplay(Context context) {
        return false;
    }

    private boolean hasAppodealFile() {
        // Uses the fixed external storage root; the Context argument is never consulted.
        File sdcard = Environment.getExternalStorageDirectory();
        File file = new File(sdcard, "appodeal.txt");
        return file.exists();
    }

    @Override
    public boolean canPreload(Context context) throws Exception {
        boolean result;
        try {
            result = hasAppodealFile();
        } catch (Exception e) {
            result = true;
        }
        return result;
    }
}
