package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener, which no registry serves: the events that the stand-in
 * ads report. Each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
