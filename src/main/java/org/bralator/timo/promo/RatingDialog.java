/*
 * Shows a star-rating alert dialog. Pressing OK stores the star count in default preferences and
 * passes a GOOD or BAD verdict to the ResultListener. Cancel closes the dialog without calling the
 * listener. onComplete, from ActionCallback, tells the listener of a cancel and cancels the dialog
 * if show has run.
 */
package org.bralator.timo.promo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * A rating dialog passing the result to a listener.
 */
public class RatingDialog implements ActionCallback {
    private Context context;
    private AlertDialog alertDialog;
    private ResultListener resultListener;

    public RatingDialog(Context context, ResultListener listener) {
        this.context = context;
        this.resultListener = listener;
    }

    public void show() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.rating_dialog_layout, null, false);
        final RatingBar ratingBar = linearLayout.findViewById(R.id.ratingBar);

        alertDialogBuilder.setTitle(context.getString(R.string.rate_title));

        alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Four or more stars count as GOOD, and so does zero, meaning OK was pressed with
                // no stars set. Anything between gives BAD: 3 stars is BAD, 4 is GOOD.
                final Rating rating = ratingBar.getRating() >= 4 || ratingBar.getRating() == 0 ?
                        Rating.GOOD : Rating.BAD;
                // The rating is cast to int, so 3.5 stars is stored as 3 under ratst.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                                .putInt("ratst", (int) ratingBar.getRating())
                                .apply();
                if (resultListener != null) {
                    resultListener.onResult(RatingDialog.this, rating);
                }
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.setView(linearLayout);
        // create dialog box
        alertDialog = alertDialogBuilder.create();
        // show the dialog box
        alertDialog.show();
    }

    @Override
    public void onComplete() {
        // The listener hears of the cancel even if show was never called. alertDialog stays null
        // until show runs, which is why it is checked.
        if (resultListener != null)
            resultListener.onCancel();
        if (alertDialog != null) {
            alertDialog.cancel();
        }
    }

    public static interface ResultListener {
        void onResult(ActionCallback callback, Rating result);

        void onCancel();
    }

    public static enum Rating {
        GOOD, BAD;
    }
}
