/*
 * Looks up ConsentInformation when built, then shows an alert with two buttons, each bound to one
 * ConsentStatus through answer. A click stores the status before the callback runs, so the
 * callback can already read it. Since the dialog isn't cancelable, the callback only runs after a
 * choice.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * Asks whether ads may be personalized, records the answer in ConsentInformation, then tells the
 * callback. The dialog can't be dismissed without an answer.
 */
public class ConsentDialog {
    private final ConsentInformation consentInformation;

    public ConsentDialog(Activity activity) {
        consentInformation = ConsentInformation.getInstance(activity);
    }

    public void show(Activity activity, DialogCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.consent_message)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_personalized, answer(ConsentStatus.PERSONALIZED, callback))
                .setNegativeButton(R.string.consent_non_personalized, answer(ConsentStatus.NON_PERSONALIZED, callback))
                .show();
    }

    /**
     * One listener per status. The dialog closes on a click, so each listener runs at most once
     * per showing.
     */
    private DialogInterface.OnClickListener answer(final ConsentStatus status, final DialogCallback callback) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                consentInformation.setConsentStatus(status);
                callback.onAccept();
            }
        };
    }
}
