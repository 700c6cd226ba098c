/*
 * Declares a single no-argument completion callback that returns nothing.
 */
package org.bralator.timo.promo;

public interface ActionCallback {
    public void onComplete();
}
