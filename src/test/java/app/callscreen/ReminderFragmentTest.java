/*
 * Sets a reminder from the third page of CallerInfoActivity, fires its alarm by hand and checks
 * the notification it posts. The order matters. The page is selected and the looper drained so
 * that ReminderFragment.instance is set. The dialog's save then schedules an alarm. Sending that
 * alarm's PendingIntent delivers it at once. A second idle lets the notification be posted before
 * it is read.
 */
package app.callscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.reminder.ReminderDialog;

import com.garmelio.audiomemosnotes.callerInfo.CallerInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** A reminder set on the after-call screen, and the notification its alarm posts. */
@RunWith(RobolectricTestRunner.class)
public class ReminderFragmentTest {

    @Test
    public void aReminderIsNotifiedWhenItsAlarmFires() throws Exception {
        // Makes canScheduleExactAlarms report true before the screen schedules anything.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        CallerInfoActivity screen = Robolectric.buildActivity(CallerInfoActivity.class,
                new Intent().putExtra("mobile_number", "5550100")).setup().get();
        screen.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();

        ReminderFragment.instance.addReminderLayout.performClick();
        ReminderDialog dialog = (ReminderDialog) ShadowDialog.getLatestDialog();
        dialog.titleInput.setText("Call back");
        dialog.saveButton.performClick();

        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        // operation is the PendingIntent the alarm was set with; send() delivers it now instead of
        // at the trigger time.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Call back", shadowOf(notification).getContentTitle().toString());
        // The content text is the caller's number from the mobile_number extra, and the title is
        // the text typed into the dialog.
        assertEquals("5550100", shadowOf(notification).getContentText().toString());
    }
}
