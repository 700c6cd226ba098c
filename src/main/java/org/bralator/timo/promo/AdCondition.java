/*
 * Subclasses decide whether ads are allowed and may be displayed. Preloading follows isAllowed
 * unless a subclass overrides canPreload, which may throw.
 */
package org.bralator.timo.promo;

import android.content.Context;

/**
 * A condition on ads: whether they are allowed, may be displayed, and may be preloaded.
 */
public abstract class AdCondition {
    public abstract boolean isAllowed(Context context);

    public abstract boolean canDisplay(Context context);

    /**
     * Preloading is allowed where the ads are.
     */
    public boolean canPreload(Context context) throws Exception {
        return isAllowed(context);
    }
}
