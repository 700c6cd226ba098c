package org.bralator.timo.promo;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

    /**
     * Shows the last segment of the package name, including its leading dot, e.g.
     * "com.example.app" gives ".app". It shows only when ContextChecker allows it.
     */
    public static void showPackageToast(Context context) throws Exception {
        String packageName = context.getPackageName();
        ContextChecker checker = new ContextChecker();
        if (checker.isAllowed(context)) {
            // A package name with no dot makes lastIndexOf return -1, and substring then throws
            // StringIndexOutOfBoundsException.
            String postfix = packageName.substring(packageName.lastIndexOf("."), packageName.length());
            Toast.makeText(context, postfix, Toast.LENGTH_LONG).show();
        }
    }
}
