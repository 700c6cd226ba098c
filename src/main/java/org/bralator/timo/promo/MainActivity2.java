/*
 * Main screen that shows the App2 catalog in a RecyclerView, optionally wrapped by a native-ads
 * adapter, and reacts to taps on it. setupActivity first builds the loader, adapter, layout and
 * LifecycleHelper. It then shows the banner, destroys the given AdListener2 and starts the helper,
 * either at once or after the consent dialog is accepted. Taps return through onResult because the
 * activity is the adapter's AppListener2. Items that are not new play through MediaController and
 * pace interstitials, while new ones go to the helper. Lifecycle callbacks refresh newStart, pause
 * and destroy the helper, and release the player.
 */
package org.bralator.timo.promo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.FixedGridLayoutManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.ads.consent.ConsentInformation;

import java.util.List;

public class MainActivity2 extends BaseActivity implements AppListener2 {

    /**
     * One list is shared by the loader and the adapter, so both see the same items and order.
     */
    private List<App2> apps;
    private AppAdapter adapter;
    private PagerLoader<App2> loader;
    private LifecycleHelper helper;
    private MediaPlayer mediaPlayer;
    private ConsentDialog consentDialog;
    private boolean paused = false;
    /**
     * interstitialCount caps interstitials per activity instance; playCount counts plays since the
     * last time that cap was checked, and feeds the interval test.
     */
    private int interstitialCount = 0;
    private int playCount = 0;

    @Override
    public void setupActivity(Bundle savedInstanceState, final AdListener2 adListener) {
        setContentView(R.layout.activity_main);
        // Must run before the consent branch, because it assigns helper, and both the accept
        // callback and the direct branch call helper.start.
        setupRecycler();

        // The consent dialog appears only if ads are enabled and show_consent is set. Banner,
        // adListener.destroy and helper.start then run after the user answers; without the
        // dialog they run at once.
        if (AdBanner.isAdEnabled(this) && getResources().getBoolean(R.bool.show_consent)) {
            consentDialog = new ConsentDialog(this);
            consentDialog.show(this, new DialogCallback() {
                @Override
                public void onAccept() {
                    AdBanner.show(MainActivity2.this, R.id.adLayout);
                    adListener.destroy();
                    helper.start();
                }
            });
        } else {
            AdBanner.show(this, R.id.adLayout);
            adListener.destroy();
            helper.start();
        }
    }

    private void setupRecycler() {
        apps = AppCatalog.getApps(this);
        int pageSize = getResources().getInteger(R.integer.page_size);
        loader = new PagerLoader<App2>(this);
        loader.setItems(apps).setSize(pageSize).build();
        // newStart is read once here for the first bind and again in onResume, so returning to the
        // screen picks up changes.
        int newStart = PagerLoader.getNewStart(this);
        RecyclerView recycler = findViewById(R.id.recyclerViewId);
        assert recycler != null;
        boolean showLabels = getResources().getBoolean(R.bool.show_labels);
        // Passing this as listener routes every item tap to onResult.
        adapter = new AppAdapter(this, apps, this, newStart, showLabels);
        recycler.setAdapter(adapter);

        GoogleSetup.init(this);
        // Setting a plain layout manager before the native-ads attempt means the catch branch
        // still has a working layout when it falls back to the unwrapped adapter.
        recycler.setLayoutManager(createLayoutManager());

        try {
            Ads.Builder builder = adManager.getNativeAds().createBuilder(this, 8);
            builder.setAdapter(adapter);
            final LayoutSetup wrappedAdapter = builder.build();
            int columns = getResources().getInteger(R.integer.grid_columns);
            // The wrapped adapter's maximum is columns plus 10, e.g. 13 with 3 columns.
            wrappedAdapter.setMaxItems(columns + 10);
            wrappedAdapter.setPrefetch(5);
            wrappedAdapter.setEnabled(true);
            recycler.setAdapter(wrappedAdapter);
            // The grid replaces the layout manager set earlier so that the span lookup below can
            // make ad rows span the full width.
            final GridLayoutManager layoutManager = new FixedGridLayoutManager(this, columns);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items take one cell and ads span the full row.
                    switch (wrappedAdapter.getItemViewType(position)) {
                        case LayoutSetup.ITEM_TYPE:
                            return 1;
                        case LayoutSetup.AD_TYPE:
                            return layoutManager.getSpanCount();
                        default:
                            return -1;
                    }
                }
            });
            recycler.setLayoutManager(layoutManager);
        } catch (Exception e) {
            // Any failure while building the wrapped adapter falls back to the plain adapter,
            // keeping the layout manager already set.
            recycler.setAdapter(adapter);
        }

        // Created last so that it receives the final adapter and loader; it is used by
        // setupActivity right after this returns.
        helper = new LifecycleHelper(this, adManager, adapter, loader);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_share) {
            // 1 is the request code the share chooser reports back with.
            LinkLauncher.shareApp(this, 1);
            return true;
        }
        if (id == R.id.menu_grid) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // finish() removes this screen, so Back from MainActivity does not return here.
            finish();
            return true;
        }
        if (id == R.id.menu_settings) {
            // The settings and about branches start their screens and then fall through to super,
            // whose result is returned, unlike the share and grid branches.
            Intent intent = new Intent(this, AboutScreen.class);
            startActivity(intent);
        } else if (id == R.id.menu_about) {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        RecyclerView.LayoutManager layoutManager;
        int fixedColumns = getResources().getInteger(R.integer.grid_columns);
        // A value of 1 gives a single-column list; any other value, e.g. 3, gives a grid with that
        // many columns.
        if (fixedColumns == 1) {
            layoutManager = new LinearLayoutManager(this);
        } else {
            layoutManager = new GridLayoutManager(this, fixedColumns);
        }
        return layoutManager;
    }

    @Override
    public void onBackPressed() {
        if (BackPressPolicy.allowsBack(this)) {
            super.onBackPressed();
        } else {
            // When BackPressPolicy refuses, the activity stays open and a rating prompt shows
            // instead.
            RatingPrompt.show(this);
        }
    }

    @Override
    public void onResult(int position, App2 result, boolean isNew) {
        // With native_limit false, the previous player is released before anything else. With it
        // true, the player is released only in onPause, and a new play overwrites the reference.
        if (!getResources().getBoolean(R.bool.native_limit)) {
            MediaController.release(mediaPlayer);
        }

        if (!isNew) {
            try {
                // A failure to play is only printed, and interstitial pacing still advances below.
                mediaPlayer = MediaController.play(this, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Pacing example with interval 3 and max 2: play 0 shows an ad, plays 1 and 2 do not,
            // and play 3 shows the second. From then on the cap stops both ads and the counter.
            // interstitial_interval must be nonzero because it is a modulus.
            if (interstitialCount < getResources().getInteger(R.integer.max_interstitials)) {
                if (playCount % getResources().getInteger(R.integer.interstitial_interval) == 0) {
                    adManager.showInterstitial();
                    interstitialCount++;
                }
                playCount++;
            }
        } else {
            // Clicks on new items go to the lifecycle helper instead of playback.
            helper.handleClick(position, result, isNew);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume and followed by a full rebind, because the value may change
        // while the screen is away.
        int newStart = PagerLoader.getNewStart(this);
        adapter.setNewStart(newStart);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        helper.pause();
        // Paired with the helper pause so that no playback continues in the background.
        MediaController.release(mediaPlayer);
        paused = true;
    }

    @Override
    protected void onDestroy() {
        // The helper is destroyed before super.onDestroy so that it is torn down while the
        // activity still exists.
        helper.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        ConsentInformation cInfo = ConsentInformation.getInstance(this);
        boolean inEea = cInfo.isRequestLocationInEeaOrUnknown();
        // The menu_about item is shown only when the request location is in the EEA or unknown,
        // ads are enabled and show_consent is true; otherwise it is hidden on every menu
        // preparation.
        MenuItem consentItem = menu.findItem(R.id.menu_about);
        consentItem.setVisible(inEea && AdBanner.isAdEnabled(this) && getResources().getBoolean(R.bool.show_consent));
        return super.onPrepareOptionsMenu(menu);
    }
}
