/*
 * A single-method interface that receives one Event per call.
 */
package org.bralator.timo.promo;

/**
 * Handles an event that AdRegistry hands on.
 */
public interface EventListener2 {
    void handleEvent(Event event);
}
