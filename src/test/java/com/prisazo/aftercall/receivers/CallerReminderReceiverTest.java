/*
 * Calls the reminder receiver's onReceive directly with a reminder intent, with no broadcast
 * dispatch. It then inspects what the notification manager holds. One test checks the fallbacks
 * for a missing reminder name and caller name, and the channel used. The other checks that a saved
 * switch set to false stops any notification from being posted.
 */
package com.prisazo.aftercall.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.c_2;
import com.prisazo.aftercall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the reminder notification: what it falls back to, and its switch. */
@RunWith(RobolectricTestRunner.class)
public class CallerReminderReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * The reminder id 4 is also the id the first test reads the posted notification by.
     */
    private void fire(String name, String caller) {
        Intent intent = new Intent(context, CallerReminderReceiver.class)
                .putExtra("extra_reminder_id", 4)
                .putExtra("extra_reminder_name", name)
                .putExtra("mobile_number", "5550100")
                .putExtra("name", caller);
        new CallerReminderReceiver().onReceive(context, intent);
    }

    @Test
    public void aReminderWithoutNamesFallsBackToNoTitleAndTheNumber() {
        // An empty reminder name gives the no_title string as the title, and a null caller name
        // gives the phone number as the text.
        fire("", null);

        Notification notification = shadowOf(manager).getNotification(4);
        assertEquals(context.getString(R.string.no_title), shadowOf(notification).getContentTitle().toString());
        assertEquals("5550100", shadowOf(notification).getContentText().toString());
        assertEquals("CallStateServices", notification.getChannelId());
    }

    @Test
    public void reminderNotificationsSwitchedOffPostNothing() {
        // Robolectric gives each test a fresh application, so this saved switch does not reach the
        // other test.
        c_2.putBoolean(context, "CALLER_REMINDER_NOTIFICATION_SHOW", false);

        fire("Call back", "Ann");

        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
