/*
 * Exposes a single call that returns a list of AdCondition objects.
 */
package org.bralator.timo.promo;

import java.util.List;

public interface AppProvider {
    List<AdCondition> getApps();
}
