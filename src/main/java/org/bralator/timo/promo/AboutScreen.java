/*
 * Builds its only view in code: a switch whose starting state comes from ItemPositioner. Each
 * change is written to the default shared preferences under the same key that ItemPositioner
 * reads, and the notification is then scheduled or cancelled through NotificationScheduler.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * The settings screen. Its one setting switches the daily notification on and off.
 */
public class AboutScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Switch notifications = new Switch(this);
        notifications.setText(R.string.notifications);
        // Padding is in raw pixels, so it looks smaller on denser screens.
        notifications.setPadding(32, 32, 32, 32);
        // Nothing stored yet counts as on, so a fresh install shows the switch checked.
        notifications.setChecked(ItemPositioner.isNotificationEnabled(this));
        notifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean on) {
                // The preference is written before scheduling, so a later BaseActivity start
                // already sees the new value and agrees with the switch.
                PreferenceManager.getDefaultSharedPreferences(AboutScreen.this).edit()
                        .putBoolean(ItemPositioner.NOTIFICATIONS, on).apply();
                if (on) {
                    NotificationScheduler.schedule(AboutScreen.this);
                } else {
                    NotificationScheduler.cancel(AboutScreen.this);
                }
            }
        });
        setContentView(notifications, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
