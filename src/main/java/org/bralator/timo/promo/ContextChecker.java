/*
 * An AdCondition that allows and preloads only when ServiceStatus.get returns non-zero for the
 * context. It never allows display, because canDisplay always returns false.
 */
package org.bralator.timo.promo;

import android.content.Context;

public final class ContextChecker extends AdCondition {
    @Override
    public boolean isAllowed(Context context) {
        return hasGoogleServices(context);
    }

    @Override
    public boolean canPreload(Context context) {
        return hasGoogleServices(context);
    }

    private boolean hasGoogleServices(Context context) {
        return 0 != ServiceStatus.get(context);
    }

    @Override
    public boolean canDisplay(Context context) {
        return false;
    }
}
