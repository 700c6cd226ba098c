package com.google.ads.mediation.admob;

/**
 * Stand-in for the ad network's mediation adapter, which no registry serves. Only its class is
 * used, as the key of an ad request's network extras.
 */
public class AdMobAdapter {
}
