/*
 * Test helpers shared by the screen tests. prepare must run before an activity is set up: it makes
 * AsyncTask work run on the calling thread and registers every catalog sound with the shadow media
 * player, so playback can reach STARTED. Rows, dialogs and menus are read only after idle or a
 * forced layout, so work posted to the main looper has run.
 */
package org.bralator.timo.promo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

/**
 * What the tests need of the host: loads run at once, the sounds known to the media player, rows
 * laid out, and resources with some values changed.
 */
class Host {
    /**
     * The app's package, used in resource sound URIs and in the store-page checks.
     */
    static final String PACKAGE = "org.bralator.timo.promo";

    static void prepare() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (App2 app : AppCatalog.getApps(app())) {
            // A 300 ms duration and no preparation delay, so preparing completes at once.
            ShadowMediaPlayer.addMediaInfo(sound(app), new ShadowMediaPlayer.MediaInfo(300, 0));
        }
    }

    static DataSource sound(App2 app) {
        // An android.resource URI with the numeric resource id, which the tests compare with the
        // player's data source.
        return DataSource.toDataSource("android.resource://" + PACKAGE + "/" + app.getSoundResId());
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        // Scrolls, then measures and lays out at the current size so the holder at that position
        // is bound; without this layout pass findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the screen's options menu, once prepared, shows the item. */
    static boolean menuItemVisible(Activity screen, int id) {
        RoboMenu menu = new RoboMenu(screen);
        // Create, then prepare, so visibility rules applied in prepare are reflected.
        screen.onCreateOptionsMenu(menu);
        screen.onPrepareOptionsMenu(menu);
        return menu.findItem(id).isVisible();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles after the click so the work the click posted has run.
        idle();
    }

    static AlertDialog latestAlert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The full-screen ads shown so far: the stand-in shows each as a plain Dialog. */
    static int adsShown() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Counts only dialogs whose class is exactly Dialog, so AlertDialogs and other
            // subclasses are left out.
            count += dialog.getClass() == Dialog.class ? 1 : 0;
        }
        return count;
    }

    /** The app's context, with the given integer and bool resources changed. */
    static Context withResources(final Map<Integer, Object> values) {
        final Resources base = app().getResources();
        final Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public int getInteger(int id) {
                // The map's values must be Integer for integer ids and Boolean for bool ids, or
                // the cast throws ClassCastException; ids not in the map fall through to the real
                // resources.
                return values.containsKey(id) ? (Integer) values.get(id) : super.getInteger(id);
            }

            @Override
            public boolean getBoolean(int id) {
                return values.containsKey(id) ? (Boolean) values.get(id) : super.getBoolean(id);
            }
        };
        // Only getResources is changed; every other call goes to the application.
        return new ContextWrapper(app()) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }
}
