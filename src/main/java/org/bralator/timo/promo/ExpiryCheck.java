/*
 * Ad condition that allows only while CalendarUtils reports not expired; canDisplay always returns
 * false.
 */
package org.bralator.timo.promo;

import android.content.Context;

public final class ExpiryCheck extends AdCondition {

    @Override
    public boolean isAllowed(Context context) {
        return !CalendarUtils.isExpired(context);
    }

    @Override
    public boolean canDisplay(Context context) {
        return false;
    }

}
