package org.bralator.timo.promo;

/**
 * Forwards every event's payload to SetupHelper.runStartup.
 */
public class ResultHandler implements EventListener2 {
    @Override
    public void handleEvent(Event event) {
        SetupHelper.runStartup(event.getPayload());
    }
}
