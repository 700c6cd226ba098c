/*
 * Keeps a single index in the default shared preferences under NEW_START. getNewStart reads it
 * without an instance and gives 0 before anything is stored. Set the items and the page size
 * before build or nextPage, because build reads size and nextPage reads both. Since build writes
 * only when the key is absent, later builds, even with another size, keep the start already
 * reached.
 */
package org.bralator.timo.promo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.List;

/**
 * Pages the items: those before the stored new start play, those from it on are new and locked.
 * The first build stores one page as the new start; each unlocked page moves it on by one page.
 */
public class PagerLoader<T> {
    static final String NEW_START = "new_start";
    private final SharedPreferences prefs;
    private List<T> items;
    private int size;

    public PagerLoader(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public PagerLoader<T> setItems(List<T> items) {
        this.items = items;
        return this;
    }

    public PagerLoader<T> setSize(int size) {
        this.size = size;
        return this;
    }

    public void build() {
        if (!prefs.contains(NEW_START)) {
            prefs.edit().putInt(NEW_START, size).apply();
        }
    }

    /**
     * Unlocks the next page, up to the end of the items.
     */
    public void nextPage() {
        // With a stored start of 8, size 4 and 14 items, this stores min(12, 14) = 12. Near the
        // end the cap holds it at items.size(), so further calls change nothing.
        prefs.edit().putInt(NEW_START, Math.min(prefs.getInt(NEW_START, 0) + size, items.size())).apply();
    }

    /**
     * The stored new start: the index from which items are new.
     */
    public static int getNewStart(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(NEW_START, 0);
    }
}
