/*
 * Ad condition that allows only when the si3 integer resource equals 0, denies for any other
 * value, and never displays.
 */
package org.bralator.timo.promo;

import android.content.Context;

public final class ResourceFlagCheck extends AdCondition {

    @Override
    public boolean isAllowed(Context context) {
        int visible = context.getResources().getInteger(ResourceIds.IntegerIds.si3);
        return visible == 0;
    }

    @Override
    public boolean canDisplay(Context context) {
        return false;
    }
}
