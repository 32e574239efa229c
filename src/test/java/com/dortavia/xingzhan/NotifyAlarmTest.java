/*
 * Robolectric tests of NotifyAlarm, driven from a started MainActivity. setUp clears every alarm
 * and notification first, so numbering starts at 1 in each test. Alarms are fired by hand with
 * fireAll, and the posted notifications are then checked: title, text, small and large icon, the
 * sound default and the tap intent. Further tests check the id counter after clearAll, the enabled
 * state, and which settings screen opens with or without a channel id.
 */
package com.dortavia.xingzhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotifyAlarmTest {
    private Activity activity;
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        // Clearing removes alarms and notifications left by an earlier test and restarts the id
        // count at 1.
        NotifyAlarm.clearAll(activity);
    }

    /** Fires every scheduled alarm, as the alarm manager would when its time comes. */
    private void fireAll() throws Exception {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Sending the stored PendingIntent delivers what the alarm manager would broadcast at
            // trigger time.
            alarm.operation.send();
        }
        // Broadcasts run on the main looper, so idling it lets the receiver post its notification
        // before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alarmPostsTheNotification() throws Exception {
        long before = System.currentTimeMillis();
        NotifyAlarm.setNotifyAlarm(activity, 60_000, "体力已满", "快来挑战", true);
        long trigger = alarms.peekNextScheduledAlarm().getTriggerAtMs();
        // The trigger is taken from the clock during the call, so it must lie between before + 60
        // 000 and now + 60 000. For example, before = 1 000 ms requires a trigger of at least 61
        // 000 ms.
        assertTrue(trigger >= before + 60_000 && trigger <= System.currentTimeMillis() + 60_000);

        fireAll();
        // The first notification after clearAll has id 1.
        Notification notification = notifications.getNotification(1);
        assertEquals("体力已满", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("快来挑战", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.notice_small_icon, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        // Passing true as the last argument sets the default-sound bit. The next test passes false
        // and finds the bit clear.
        assertTrue((notification.defaults & Notification.DEFAULT_SOUND) != 0);
        // The tap action is read from the content PendingIntent's saved intent, which must target
        // MainActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void idsCountUpWithoutSoundAndClearAllStartsAgain() throws Exception {
        // Two alarms scheduled in a row post as ids 1 and 2, in call order.
        NotifyAlarm.setNotifyAlarm(activity, 1_000, "a", "first", true);
        NotifyAlarm.setNotifyAlarm(activity, 2_000, "b", "second", false);
        fireAll();
        assertEquals("a", notifications.getNotification(1).extras.getString(Notification.EXTRA_TITLE));
        Notification second = notifications.getNotification(2);
        assertEquals("b", second.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(0, second.defaults & Notification.DEFAULT_SOUND);

        // After clearAll nothing is pending or shown, and the next notification is numbered 1
        // again.
        NotifyAlarm.clearAll(activity);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0, notifications.size());
        NotifyAlarm.setNotifyAlarm(activity, 1_000, "c", "again", false);
        fireAll();
        assertEquals("c", notifications.getNotification(1).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void notificationSettings() {
        // The shadow manager starts with notifications enabled; turning them off makes
        // isNotificationOpen false.
        assertTrue(NotifyAlarm.isNotificationOpen(activity));
        notifications.setNotificationsEnabled(false);
        assertFalse(NotifyAlarm.isNotificationOpen(activity));

        // With a channel id, that channel's settings screen opens and carries the id. With null,
        // the app-level notification screen opens.
        NotifyAlarm.goToNotificationSettings(AlarmBroadCastReceiver.PRIMARY_CHANNEL_ID, activity);
        Intent channel = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, channel.getAction());
        assertEquals(AlarmBroadCastReceiver.PRIMARY_CHANNEL_ID, channel.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        NotifyAlarm.goToNotificationSettings(null, activity);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
