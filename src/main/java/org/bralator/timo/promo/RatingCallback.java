package org.bralator.timo.promo;

/**
 * Receives the holder, the adapter position and the view type of the row being bound.
 */
public interface RatingCallback {
    void onBind(LayoutSetup.ItemHolder holder, int position, int viewType);
}
