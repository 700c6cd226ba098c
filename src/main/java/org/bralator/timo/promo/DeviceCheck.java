/*
 * Ad condition that allows and preloads only when DeviceCounter.count() is not zero, and never
 * displays.
 */
package org.bralator.timo.promo;

import android.content.Context;

public final class DeviceCheck extends AdCondition {

    @Override
    public boolean isAllowed(Context context) {
        return hasDevices();
    }

    private boolean hasDevices() {
        int count = DeviceCounter.count();
        // Zero gives false; any other count, negative included, gives true.
        return 0 != count;
    }

    @Override
    public boolean canPreload(Context context) {
        return hasDevices();
    }

    @Override
    public boolean canDisplay(Context context) {
        return false;
    }

}
