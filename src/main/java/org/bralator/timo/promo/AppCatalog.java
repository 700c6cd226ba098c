/*
 * getApps builds one App2 per label, pairing the entries at the same index in each resource array.
 * INTROS holds the texts whose number ItemPositioner cycles through.
 */
package org.bralator.timo.promo;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The items, read from the arrays icons, pressed_icons, sounds and labels, and the intro texts.
 */
public class AppCatalog {
    static final String[] INTROS = {
            "Tap an item to hear its sound.",
            "Items with a badge are new: watch an ad to unlock the next page of them.",
            "Like the app? Tap the bar at the top to support us."
    };

    public static List<App2> getApps(Context context) {
        Resources resources = context.getResources();
        TypedArray icons = resources.obtainTypedArray(R.array.icons);
        TypedArray pressedIcons = resources.obtainTypedArray(R.array.pressed_icons);
        TypedArray sounds = resources.obtainTypedArray(R.array.sounds);
        String[] labels = resources.getStringArray(R.array.labels);
        List<App2> apps = new ArrayList<>();
        // The labels array sets the item count. The item at index 0 becomes number 1, and an empty
        // label is stored as null.
        for (int i = 0; i < labels.length; i++) {
            apps.add(new App2(i + 1, icons.getResourceId(i, 0), pressedIcons.getResourceId(i, 0),
                    sounds.getResourceId(i, 0), TextUtils.isEmpty(labels[i]) ? null : labels[i]));
        }
        // Recycled only after every id has been read, since a recycled TypedArray must not be used
        // again.
        icons.recycle();
        pressedIcons.recycle();
        sounds.recycle();
        return apps;
    }

    /**
     * index must lie between 0 and INTROS.length - 1; anything else throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getIntro(int index) {
        return INTROS[index];
    }
}
