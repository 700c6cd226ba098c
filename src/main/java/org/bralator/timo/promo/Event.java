/*
 * Holds one Object payload, fixed at construction and returned as-is by getPayload.
 */
package org.bralator.timo.promo;

/**
 * An event and the payload it carries.
 */
public class Event {
    private final Object payload;

    public Event(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
