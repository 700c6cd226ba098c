/*
 * LayoutSetup implements both: a loaded app becomes an ad row, and a cancellation is ignored.
 */
package org.bralator.timo.promo;

import com.android.crosspromote.model.App;

/**
 * Hears the result of an AppLoadTask on the main thread.
 */
public interface AppLoadListener {
    void onAppLoaded(App app);

    void onAppCancelled(App app);
}
