/*
 * Checks, under Robolectric, how the app's daily alarm is set, cancelled and turned into a
 * notification. The two helpers read what the shadow AlarmManager and NotificationManager of the
 * app context have recorded. The tests start activities, call NotificationScheduler.schedule
 * directly or hand NotificationReceiver the alarm's saved intent, and then count what the shadows
 * hold.
 */
package org.bralator.timo.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Context app = Host.app();

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void startingTheAppSchedulesOneDailyAlarmAndTheSettingsSwitchTurnsItOffAndOn() {
        long before = System.currentTimeMillis();
        // Starting the launcher twice must still leave exactly one alarm, so scheduling again
        // replaces the alarm rather than adding a second.
        Robolectric.buildActivity(MainActivity2.class).setup();
        Robolectric.buildActivity(MainActivity2.class).setup();
        assertEquals(1, alarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(86400000, alarm.getIntervalMs());
        // The first trigger must be 300000 ms after some moment between before and now: with
        // before at 1000 and now at 1050, it must lie in 301000..301050.
        assertTrue(alarm.getTriggerAtMs() >= before + 300000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 300000);

        AboutScreen settings = Robolectric.buildActivity(AboutScreen.class).setup().get();
        // The switch is taken as the first child of the content view, so this lookup breaks if
        // AboutScreen puts any view ahead of it.
        Switch notificationsOn = (Switch) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        // The first click turns notifications off and removes the alarm, and the second turns them
        // back on and sets it again.
        notificationsOn.performClick();
        assertEquals(0, alarms().size());
        notificationsOn.performClick();
        assertEquals(1, alarms().size());
    }

    @Test
    public void aNonzeroSi3LeavesNoAlarmAndTheListCancelsItWhileNotificationsAreOff() {
        // With R.integer.si3 overridden to 1, scheduling sets no alarm at all.
        NotificationScheduler.schedule(Host.withResources(Collections.<Integer, Object>singletonMap(R.integer.si3, 1)));
        assertEquals(0, alarms().size());

        NotificationScheduler.schedule(app);
        Host.prefs().edit().putBoolean(ItemPositioner.NOTIFICATIONS, false).apply();
        // With the preference off, starting MainActivity2 keeps the alarm that was just set; only
        // starting MainActivity removes it.
        Robolectric.buildActivity(MainActivity2.class).setup();
        assertEquals(1, alarms().size());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, alarms().size());
    }

    @Test
    public void theReceiverPostsTheNotificationOnlyForTheAppsPackage() {
        NotificationScheduler.schedule(app);
        // The alarm's PendingIntent keeps the intent it was made from, so the receiver can be fed
        // the same intent the alarm would deliver.
        Intent alarmIntent = shadowOf(alarms().get(0).operation).getSavedIntent();
        // A copy aimed at another package and a copy with no package must both be ignored.
        new NotificationReceiver().onReceive(app, new Intent(alarmIntent).setPackage("com.example.other"));
        new NotificationReceiver().onReceive(app, new Intent(alarmIntent).setPackage(null));
        assertEquals(0, notifications().size());

        new NotificationReceiver().onReceive(app, alarmIntent);
        assertEquals(1, notifications().size());
        // Tapping the notification must open MainActivity2.
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity2.class.getName(), tap.getComponent().getClassName());
    }
}
