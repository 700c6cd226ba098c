/*
 * Unlike ConsentDialog, this dialog keeps the builder's default of being cancelable. Dismissing it
 * with back therefore calls neither callback method, so callers must not count on one of them
 * always running.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The intro dialog: shows one intro text, with buttons to accept and to decline.
 */
public class Dialogs {
    /**
     * A separate interface from the top-level DialogCallback, with one method for each button.
     */
    public interface DialogCallback {
        void onAccepted();

        void onDeclined();
    }

    public static void showIntroDialog(Activity activity, String intro, final DialogCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(intro)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onAccepted();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onDeclined();
                    }
                })
                .show();
    }
}
