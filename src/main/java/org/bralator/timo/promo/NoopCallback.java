/*
 * Implements PromoMarker with an empty body and no state of its own.
 */
package org.bralator.timo.promo;

public class NoopCallback implements PromoMarker {
}
