package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad service's full-screen ad, which no registry serves and which is not rebuilt:
 * every load succeeds, and show puts a plain "Ad" placeholder over the screen until the user closes
 * it, which the listener hears as onAdClosed.
 */
public class InterstitialAd {
    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored, and loading always succeeds at once on the caller's thread, whereas
     * the ad service loads in the background and may fail.
     */
    public void loadAd(AdRequest adRequest) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows the placeholder even when nothing is loaded, where the ad service shows nothing then.
     */
    public void show() {
        loaded = false;
        final AdListener closeListener = adListener;
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(255, 243, 196));
        placeholder.setTextColor(Color.BLACK);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }
            }
        });
        dialog.show();
    }
}
