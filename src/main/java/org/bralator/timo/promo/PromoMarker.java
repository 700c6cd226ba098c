package org.bralator.timo.promo;

/**
 * Marks a type as a promo callback.
 */
public interface PromoMarker {
}
