/*
 * A single-method callback carrying a checked flag and the hasBg value.
 */
package org.bralator.timo.promo;

/**
 * Told of a change in loading progress.
 */
public interface ProgressListener {
    void onProgress(boolean checked, int hasBg);
}
