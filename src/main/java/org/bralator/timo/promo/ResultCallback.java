/*
 * Generic in the item type, so each list reports its own element class.
 */
package org.bralator.timo.promo;

/**
 * Told of a click on a list item: its position, the item, and whether it is new and still locked.
 */
public interface ResultCallback<T> {
    void onResult(int position, T result, boolean isNew);
}
