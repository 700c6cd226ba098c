/*
 * Robolectric tests of MainActivity2, the grid screen: its rows with the ad row and locked badges,
 * sounds and interstitial counts on clicks, unlocking by a watched video, consent and the banner,
 * the menu, and the rating asked on back. The @Before step registers the sounds, sets the activity
 * up and runs pending main-thread work. Each test therefore starts with the consent alert shown
 * and items from index 8 on locked.
 */
package org.bralator.timo.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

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
public class GridScreenTest {
    private ActivityController<MainActivity2> controller;
    private MainActivity2 grid;
    private RecyclerView list;
    private final List<App2> apps = AppCatalog.getApps(Host.app());

    @Before
    public void start() {
        Host.prepare();
        controller = Robolectric.buildActivity(MainActivity2.class).setup();
        grid = controller.get();
        list = grid.findViewById(R.id.recyclerViewId);
        Host.idle();
    }

    /**
     * Reads the activity's private mediaPlayer field by reflection; it is null until something
     * plays, and the name must match the field.
     */
    private MediaPlayer player() {
        return ReflectionHelpers.getField(grid, "mediaPlayer");
    }

    private static boolean shows(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsItemsWithBadgesFromTheNewStartAndAnAdRowSpanningTheRow() {
        // One extra row for the single ad, which sits at position 8, so row 9 holds apps item 8.
        assertEquals(apps.size() + 1, list.getAdapter().getItemCount());
        assertEquals(LayoutSetup.AD_TYPE, list.getAdapter().getItemViewType(8));
        // Span size 4 for the ad row, which the test takes as the whole row.
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(8));
        assertEquals("com.example.promo.one", ((TextView) Host.row(list, 8)).getText().toString());

        View first = Host.row(list, 0);
        assertEquals("Bell", ((TextView) first.findViewById(R.id.labelViewId)).getText().toString());
        assertEquals("3", ((TextView) Host.row(list, 2).findViewById(R.id.labelViewId)).getText().toString());
        // Items before the new start show their icon and hide the badge; the locked row 9 below
        // shows the reverse.
        assertTrue(shows(first, R.id.iconId) && !shows(first, R.id.badgeViweId));
        StateListDrawable icon = (StateListDrawable) ((android.widget.ImageView) first.findViewById(R.id.iconId)).getDrawable();
        // The icon is a state list: unpressed it shows the item's icon resource, pressed its
        // pressed icon.
        assertEquals(apps.get(0).getIconResId(), shadowOf(icon.getCurrent()).getCreatedFromResId());
        first.setPressed(true);
        assertEquals(apps.get(0).getPressedIconResId(), shadowOf(icon.getCurrent()).getCreatedFromResId());

        View locked = Host.row(list, 9);
        assertTrue(shows(locked, R.id.badgeViweId) && !shows(locked, R.id.iconId));
        // Moving the stored start to the end and then pausing and resuming makes the screen read
        // it again, so row 9 unlocks without a video.
        Host.prefs().edit().putInt(PagerLoader.NEW_START, apps.size()).apply();
        controller.pause().resume();
        assertTrue(shows(Host.row(list, 9), R.id.iconId));
    }

    @Test
    public void clickPlaysTheItemsSoundAndShowsInterstitialsOnPlaysZeroAndThree() {
        MediaPlayer previous = null;
        // Clicks items 0 to 6, all before the new start of 8, so each one plays.
        for (int play = 0; play < 7; play++) {
            Host.row(list, play).performClick();
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
            assertEquals(Host.sound(apps.get(play)), shadowOf(player()).getDataSource());
            if (previous != null) {
                // Each click plays through a new MediaPlayer and ends the one before.
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
            }
            previous = player();
            // One interstitial after plays 0 to 2 and two from play 3 on, so ads show on plays 0
            // and 3.
            assertEquals(play < 3 ? 1 : 2, Host.adsShown());
        }
    }

    @Test
    public void aLockedItemPlaysOnceTheWatchedVideoUnlocksTheNextPage() {
        // Answers the consent alert first, so the dialog dismissed below is the one the locked
        // click opened.
        Host.click(Host.latestAlert(), DialogInterface.BUTTON_POSITIVE);
        Host.row(list, 9).performClick();
        assertNull(player());
        // Dismissing that dialog counts as the video watched; idle then lets the pending
        // main-thread work run.
        ShadowDialog.getLatestDialog().dismiss();
        Host.idle();
        // One page on from 8 reaches the end of the items, so the start equals apps.size().
        assertEquals(apps.size(), PagerLoader.getNewStart(grid));
        Host.row(list, 9).performClick();
        assertEquals(Host.sound(apps.get(8)), shadowOf(player()).getDataSource());
    }

    @Test
    public void consentAtStartThenTheBannerInAdLayout() {
        ViewGroup adLayout = grid.findViewById(R.id.adLayout);
        assertEquals(0, adLayout.getChildCount());
        // The negative button stores NON_PERSONALIZED, after which the banner is added with npa
        // "1".
        Host.click(Host.latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(grid).getConsentStatus());
        AdView banner = (AdView) adLayout.getChildAt(0);
        assertEquals("1", banner.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void clickOnAnAdRowOpensThePromotedAppsPage() {
        // The ad row at 8 opens a page whose URI ends with its package.
        Host.row(list, 8).performClick();
        assertTrue(shadowOf(grid).getNextStartedActivity().getData().toString().endsWith("com.example.promo.one"));
    }

    @Test
    public void menuSharesAndOpensTheListTheSettingsAndTheConsentScreen() {
        ShadowActivity screen = shadowOf(grid);
        screen.clickMenuItem(R.id.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, screen.getNextStartedActivity().getAction());
        screen.clickMenuItem(R.id.menu_settings);
        assertEquals(AboutScreen.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        screen.clickMenuItem(R.id.menu_about);
        assertEquals(AboutActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        // The list entry starts MainActivity and finishes this screen.
        screen.clickMenuItem(R.id.menu_grid);
        assertEquals(MainActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());

        assertTrue(Host.menuItemVisible(grid, R.id.menu_about));
        // With the stored flag false the about item is hidden; Host.menuItemVisible rebuilds the
        // menu to read the change.
        Host.prefs().edit().putBoolean("consent_in_eea_or_unknown", false).apply();
        assertFalse(Host.menuItemVisible(grid, R.id.menu_about));
    }

    @Test
    public void backAsksForARatingAndAGoodOneOpensTheOwnStorePage() {
        // The first back shows the rating dialog instead of finishing.
        grid.onBackPressed();
        assertFalse(grid.isFinishing());
        AlertDialog rating = Host.latestAlert();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(5);
        Host.click(rating, DialogInterface.BUTTON_POSITIVE);
        // Five stars with the positive button store 5 under ratst.
        assertEquals(5, Host.prefs().getInt("ratst", 0));

        Intent service = shadowOf(grid).getNextStartedService();
        assertEquals(RatingService2.class.getName(), service.getComponent().getClassName());
        // Runs the service by hand; the store page it opens carries FLAG_ACTIVITY_NEW_TASK, which
        // starting an activity from a non-activity context requires.
        Robolectric.buildIntentService(RatingService2.class, service).create().handleIntent();
        Intent store = shadowOf(grid.getApplication()).getNextStartedActivity();
        assertTrue(store.getData().toString().endsWith(Host.PACKAGE));
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // After the rating, back finishes the screen.
        grid.onBackPressed();
        assertTrue(grid.isFinishing());
    }
}
