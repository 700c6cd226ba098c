/*
 * onCreate builds the ad manager and schedules the notification before it calls setupActivity, so
 * subclasses can use adManager there. Each creation also gets a fresh AdListener2.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of both main screens: gives each its ad manager and start-up ad, and keeps the daily
 * notification scheduled while notifications are on.
 */
public abstract class BaseActivity extends Activity {
    protected AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = new AdManager(this);
        if (ItemPositioner.isNotificationEnabled(this)) {
            NotificationScheduler.schedule(this);
        }
        setupActivity(savedInstanceState, new AdListener2(this));
    }

    public abstract void setupActivity(Bundle savedInstanceState, AdListener2 adListener);
}
