package com.google.ads.consent;

/**
 * Stand-in for the consent library's answer, which no registry serves.
 */
public enum ConsentStatus {
    UNKNOWN, PERSONALIZED, NON_PERSONALIZED
}
