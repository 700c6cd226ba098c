/*
 * Turns a string-array resource into a list of App objects. loadApps reads the array and
 * createApps wraps each name in the same order, then logs each entry under one debug tag.
 */
package org.bralator.timo.promo;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.android.crosspromote.model.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the cross-promotion list from the string-array resource CommonIds.DeviceIds.promote, one App per
 * entry.
 */
public class AppLoader {
    private static String[] readPromoteNames(Context context) {
        Resources resources = context.getResources();
        // An empty array gives an empty list rather than null.
        return resources.getStringArray(CommonIds.DeviceIds.promote);
    }

    public static List<App> loadApps(Context context) {
        String[] names = readPromoteNames(context);
        return createApps(names);
    }

    private static List<App> createApps(String[] names) {
        // Capacity is set to the array length because the list gets exactly one App per name.
        List<App> result = new ArrayList<App>(names.length);
        for (String name : names) {
            App app = new App(name);
            result.add(app);
        }

        for (App item : result) {
            String text = item == null ? "null" : "not null " + item.getPackageName();
            Log.d("Crosspromote 0", text);
        }

        return result;
    }
}
