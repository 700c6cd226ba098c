/*
 * Robolectric tests of MainActivity, the list screen, opened with the intent the grid's menu
 * starts. They cover ad rows, dividers and intro alerts, clicks that play sounds with
 * interstitials, unlocking, the help bar and the show_video extra, the menu, and pause and back.
 * The grid is set up first in @Before, so the new start of 8 stored then is already there when the
 * list starts.
 */
package org.bralator.timo.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {
    /**
     * Kept so start can open the screen again with the same intent.
     */
    private Intent fromGrid;
    private ActivityController<MainActivity> controller;
    private MainActivity screen;
    private RecyclerView list;
    private final List<App2> apps = AppCatalog.getApps(Host.app());

    @Before
    public void openFromTheGridsMenu() {
        Host.prepare();
        MainActivity2 grid = Robolectric.buildActivity(MainActivity2.class).setup().get();
        shadowOf(grid).clickMenuItem(R.id.menu_grid);
        fromGrid = shadowOf(grid).getNextStartedActivity();
        start(fromGrid);
    }

    private void start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        screen = controller.get();
        list = screen.findViewById(R.id.recycler_main);
        // Runs pending main-thread work so the intro alert is shown before the checks.
        Host.idle();
    }

    /**
     * Reads the screen's private mediaPlayer field by reflection; it is null until a click plays.
     */
    private MediaPlayer player() {
        return ReflectionHelpers.getField(screen, "mediaPlayer");
    }

    @Test
    public void showsEveryItemWithDividersAdRowsFromNineEveryFiveAndTheNextIntro() {
        // Two ad rows, at 9 and 15, with five item rows between them.
        assertEquals(apps.size() + 2, list.getAdapter().getItemCount());
        for (int position = 0; position < apps.size() + 2; position++) {
            boolean ad = position == 9 || position == 15;
            assertEquals(ad ? LayoutSetup.AD_TYPE : LayoutSetup.ITEM_TYPE, list.getAdapter().getItemViewType(position));
        }
        // One item decoration, the divider.
        assertEquals(1, list.getItemDecorationCount());
        assertEquals(AppCatalog.getIntro(0), shadowOf(Host.latestAlert()).getMessage());
        // A second start shows the next intro, getIntro(1).
        start(fromGrid);
        assertEquals(AppCatalog.getIntro(1), shadowOf(Host.latestAlert()).getMessage());
    }

    @Test
    public void clicksPlayWithInterstitialsOnClicksOneSixElevenAndLockedItemsUnlock() {
        MediaPlayer previous = null;
        // Clicks row 1 eleven times; interstitials show on clicks 1, 6 and 11, every fifth click
        // after the first.
        for (int click = 1; click <= 11; click++) {
            Host.row(list, 1).performClick();
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
            if (previous != null) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
            }
            previous = player();
            assertEquals(click < 6 ? 1 : click < 11 ? 2 : 3, Host.adsShown());
        }
        assertEquals(Host.sound(apps.get(1)), shadowOf(player()).getDataSource());

        // Row 10 holds item 9, past the new start, so the click keeps the previous sound and opens
        // a dialog instead.
        Host.row(list, 10).performClick();
        assertEquals(Host.sound(apps.get(1)), shadowOf(player()).getDataSource());
        // Dismissing that dialog unlocks the next page, moving the start from 8 to 12.
        ShadowDialog.getLatestDialog().dismiss();
        Host.idle();
        assertEquals(12, PagerLoader.getNewStart(screen));
        Host.row(list, 10).performClick();
        assertEquals(Host.sound(apps.get(9)), shadowOf(player()).getDataSource());
    }

    @Test
    public void theHelpBarOpensGoProAndShowVideoSetsIntroducedOnlyWhenAbsent() {
        // The help bar opens a SweetAlertDialog and sets introduced.
        screen.findViewById(R.id.ad_container).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertTrue(Host.prefs().getBoolean("introduced", false));

        Host.prefs().edit().remove("introduced").apply();
        // With show_video and introduced absent, introduced gets set; stored as false, it stays
        // false.
        start(new Intent(fromGrid).putExtra("show_video", true));
        assertTrue(Host.prefs().getBoolean("introduced", false));
        Host.prefs().edit().putBoolean("introduced", false).apply();
        start(new Intent(fromGrid).putExtra("show_video", true));
        assertFalse(Host.prefs().getBoolean("introduced", true));
    }

    @Test
    public void menuOpensSettingsAndConsentShownOnlyInTheEeaOrUnknown() {
        ShadowActivity shadow = shadowOf(screen);
        shadow.clickMenuItem(R.id.action_about_screen);
        assertEquals(AboutScreen.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(R.id.action_about);
        assertEquals(AboutActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // The about item hides once consent_in_eea_or_unknown is stored false.
        assertTrue(Host.menuItemVisible(screen, R.id.action_about));
        Host.prefs().edit().putBoolean("consent_in_eea_or_unknown", false).apply();
        assertFalse(Host.menuItemVisible(screen, R.id.action_about));
    }

    @Test
    public void pauseReleasesTheSoundAndBackReturnsToTheGrid() {
        Host.row(list, 0).performClick();
        MediaPlayer playing = player();
        // Pausing ends the playing MediaPlayer.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());

        // Back finishes this screen and starts MainActivity2.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity2.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
