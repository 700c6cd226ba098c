/*
 * Adds nothing to GridLayoutManager; it only passes the context and the column count to the parent
 * constructor.
 */
package android.support.v7.widget;

import android.content.Context;

/**
 * The project's own grid layout manager, with a fixed number of columns.
 */
public class FixedGridLayoutManager extends GridLayoutManager {
    public FixedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
