/*
 * LayoutSetup implements it and drops apps already installed on the device.
 */
package org.bralator.timo.promo;

import com.android.crosspromote.model.App;

/**
 * Loads one promoted app in the background; null when it is not to be shown.
 */
public interface AppFetcher {
    App fetch(App app);
}
