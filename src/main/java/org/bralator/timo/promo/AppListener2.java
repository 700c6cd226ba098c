/*
 * Names ResultCallback specialised to App2 and adds no members of its own.
 */
package org.bralator.timo.promo;

public interface AppListener2 extends ResultCallback<App2> {
}
