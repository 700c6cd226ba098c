/*
 * Main screen. It lists apps from AppCatalog in a RecyclerView with native ads mixed into the
 * rows, shows a banner in R.id.container, and shows interstitials after some item clicks.
 * setupActivity runs in order: content view, notification check, ad load, banner, optional intro
 * dialog, then the list. setupRecycler builds the pager loader, the app adapter and the
 * ad-wrapping setup, and hands them to a LifecycleHelper that clicks, pause and destroy later
 * reach. A click on the ad container opens a support dialog, and the options menu opens the about
 * screens.
 */
package org.bralator.timo.promo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.FixedGridLayoutManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.ads.consent.ConsentInformation;

import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener, AppListener2 {
    SharedPreferences prefs;
    private LifecycleHelper sessionHandler;
    private AppAdapter listAdapter;
    /**
     * adShownCount and playCount last only as long as this activity instance; a new instance
     * starts both at 0.
     */
    private int adShownCount;
    private int playCount;
    public int spanCount = 0;
    private MediaPlayer musicPlayer, mediaPlayer;

    @Override
    public void setupActivity(Bundle savedInstanceState, AdListener2 adLoader) {
        setContentView(R.layout.activity_main);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // When notifications are off, any scheduled notification broadcast is cancelled.
        if (!ItemPositioner.isNotificationEnabled(this)) {
            NotificationScheduler.cancel(this);
        }
        adLoader.loadAd();
        AdBanner.show(this, R.id.container);
        // When the intro dialog is due, the ad loader is hidden before the dialog opens. The
        // dialog index is 1-based, so index 1 fetches intro 0.
        if (ItemPositioner.shouldShowDialog(this)) {
            adLoader.hideAd();
            Dialogs.showIntroDialog(this, AppCatalog.getIntro(ItemPositioner.getDialogIndex(this) - 1), new Dialogs.DialogCallback() {
                @Override
                public void onAccepted() {
                }

                @Override
                public void onDeclined() {
                }
            });
        }
        setupRecycler();
        Bundle args = getIntent().getExtras();
        // A show_video extra marks the intro as seen, writing introduced = true only when the key
        // is absent.
        if (args != null && args.containsKey("show_video")) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            if (!prefs.contains("introduced")) {
                prefs.edit().putBoolean("introduced", true).apply();
            }
        }
        // hideAd runs again here, whichever way the dialog branch went.
        adLoader.hideAd();
    }

    private void setupRecycler() {
        List<App2> data = AppCatalog.getApps(this);
        // column_count is read into spanCount and used as the loader's size.
        spanCount = this.getResources().getInteger(R.integer.column_count);
        PagerLoader<App2> loader = new PagerLoader<>(this);
        loader.setItems(data)
                .setSize(spanCount)
                .build();
        RecyclerView recyclerView = findViewById(R.id.recycler_main);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adContainer = findViewById(R.id.ad_container);
        adContainer.setOnClickListener(this);
        final int newStart = PagerLoader.getNewStart(this);
        final boolean showText = this.getResources().getBoolean(R.bool.show_text);
        listAdapter = new AppAdapter(this, data, this, newStart, showText);
        try {
            Ads.Builder factory = adManager.getNativeAds().createBuilder(this, 8);
            factory.setAdapter(listAdapter);
            final LayoutSetup setup = factory.build();
            // These placement values are fixed here and are set before the setup is attached to
            // the list.
            setup.setStartPosition(9);
            setup.setInterval(5);
            setup.setRepeating(true);
            recyclerView.setAdapter(setup);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            final GridLayoutManager grid = new FixedGridLayoutManager(this, 1);
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (setup.getItemViewType(position)) {
                        case LayoutSetup.ITEM_TYPE:
                            return 1;
                        case LayoutSetup.AD_TYPE:
                            return grid.getSpanCount();
                        default:
                            return -1;
                    }
                }
            });
            recyclerView.setLayoutManager(manager);
        } catch (Exception e) {
            recyclerView.setAdapter(listAdapter);
        }
        RecyclerView.ItemDecoration itemDecoration =
                new ListDivider.Builder(this)
                        .setColor(Color.GRAY)
                        .build();
        recyclerView.addItemDecoration(itemDecoration);
        // onResult, onPause and onDestroy all call this helper, so it has to exist before the
        // first click, pause or destroy.
        sessionHandler = new LifecycleHelper(this, this.adManager, listAdapter, loader);
        sessionHandler.start();

    }

    RelativeLayout adContainer;

    @Override
    public void onClick(View view) {
        onHelpClicked();
    }

    private void onHelpClicked() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A help click also marks the intro as seen before the dialog appears.
        if (!prefs.contains("introduced")) {
            prefs.edit().putBoolean("introduced", true).apply();
        }

        showConfirmDialog();
    }

    private void showConfirmDialog() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.go_pro))
                .setContentText(getString(R.string.click_want_support))
                .setConfirmText(getString(R.string.ok))
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The confirm button only closes the dialog; no other action is attached.
                        sDialog.cancel();
                    }
                }).show();
    }

    @Override
    public void onResult(int position, App2 dataItem, boolean isNew) {
        // Clicks on new items go to the session handler. For other items a playback failure is only
        // logged, and the ad check and list refresh still run.
        if (isNew)
            sessionHandler.handleClick(position, dataItem, true);
        else {
            // The previous player is handed to release before the next play starts.
            MediaController.release(mediaPlayer);
            try {
                mediaPlayer = MediaController.play(this, dataItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
            maybeShowAd();
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // sessionHandler is created in setupRecycler, so this relies on setup having run before
        // the first pause.
        sessionHandler.pause();
        MediaController.release(mediaPlayer);
    }

    @Override
    protected void onDestroy() {
        // The handler is destroyed before the superclass teardown, while the activity is still
        // intact.
        sessionHandler.destroy();
        super.onDestroy();
    }

    private void maybeShowAd() {
        // playCount starts at 0, so interstitials show on clicks 1, 6, 11 and so on. They stop
        // after 10 per activity instance, the last on click 46.
        if (playCount % 5 == 0 && adShownCount < 10) {
            adManager.showInterstitial();
            adShownCount++;
        }
        playCount++;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity2 is started.
        Intent intent = new Intent(this, MainActivity2.class);
        startActivity(intent);

    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // action_about is visible only when the consent library reports the user in the EEA or the
        // location as unknown.
        boolean display = consentInformation.isRequestLocationInEeaOrUnknown();
        MenuItem menuItem = menu.findItem(R.id.action_about);
        menuItem.setVisible(display);
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both about items start their screen and then still return the superclass result.
        int id = item.getItemId();
        if (id == R.id.action_about_screen) {
            Intent intent = new Intent(this, AboutScreen.class);
            startActivity(intent);

        } else if (id == R.id.action_about) {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

}
