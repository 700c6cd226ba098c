/*
 * Ad condition that allows only when ConsentChecker reports no consent; canDisplay always returns
 * false.
 */
package org.bralator.timo.promo;

import android.content.Context;

public final class DoNotCheck extends AdCondition {
    @Override
    public boolean isAllowed(Context context) {
        return !ConsentChecker.hasConsent(context);
    }

    @Override
    public boolean canDisplay(Context context) {
        return false;
    }
}
