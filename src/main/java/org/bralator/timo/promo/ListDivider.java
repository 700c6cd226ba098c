/*
 * The builder turns one dp into pixels from the display density, rounding and never going below 1.
 * getItemOffsets leaves that much space under every row. onDraw fills the gap under each attached
 * child except the last, in the paint's colour.
 */
package org.bralator.timo.promo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of one colour, one dp high, between a list's rows.
 */
public class ListDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    private ListDivider(int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays 0, a fully transparent colour, unless setColor is called.
         */
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public ListDivider build() {
            // A density of 2.625 rounds to 3 pixels and 0.75 rounds to 1.
            return new ListDivider(color, Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)));
        }
    }
}
