/*
 * Keeps a static list of ResultHandler instances. Each register call adds a new handler first and
 * then passes it the event, so the handler stays listed even when handling throws a
 * NoClassDefFoundError or an Exception, both of which are dropped.
 */
package org.bralator.timo.promo;

import java.util.ArrayList;
import java.util.List;

public class AdRegistry {
    public static List<EventListener2> adSources = new ArrayList<>();

    public static void register(Event event) {
        try {
            EventListener2 handler = new ResultHandler();
            adSources.add(handler);
            handler.handleEvent(event);
        } catch (NoClassDefFoundError ex) {
        } catch (Exception e) {

        }
    }
}
