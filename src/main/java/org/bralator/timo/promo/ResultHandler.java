package org.bralator.timo.promo;

import android.content.Context;

/**
 * Starts the ad service with every event's payload, a Context.
 */
public class ResultHandler implements EventListener2 {
    @Override
    public void handleEvent(Event event) {
        GoogleSetup.init((Context) event.getPayload());
    }
}
