package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner sizes, which no registry serves: a banner's height in dp.
 */
public class AdSize {
    /**
     * Fixed at 50 dp here, where the ad service picks a smart banner's height from the screen
     * size.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);
    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
