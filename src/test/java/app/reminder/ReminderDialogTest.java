/*
 * Drives ReminderFragment inside a bare FragmentActivity under Robolectric's paused looper. A tap
 * on the add-reminder layout opens a dialog, and the test fills in the title field or leaves it
 * empty before tapping save. Where work is posted to the main thread, the test idles the main
 * looper before it checks the fragment's list, its adapter and the shadow alarm manager. Each test
 * builds its own activity and fragment, so no state passes between them.
 */
package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.callscreen.ReminderFragment;

import com.prisazo.aftercall.R;

import models.ReminderItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** Setting a reminder from the after-call reminder list stores it and schedules its alarm. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReminderDialogTest {
    @Test
    public void aSavedReminderIsStoredListedAndScheduled() {
        // Makes AlarmManager.canScheduleExactAlarms() report true before the fragment can ask it.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReminderFragment fragment = new ReminderFragment();
        // commitNow attaches the fragment synchronously, so its views, addReminderLayout among
        // them, exist when the next line clicks.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.addReminderLayout.performClick();
        // In paused mode, work posted by the click does not run by itself; idling runs it so the
        // dialog exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.reminderTitle)).setText("Call back");
        dialog.findViewById(R.id.mTvSave).performClick();
        // Idling again lets the dismissal and any list update posted by save run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // The stored reminder is the last entry of reminders, while the adapter is read at index
        // 0, so the new reminder is expected to head the adapter's list.
        ReminderItem stored = (ReminderItem) fragment.reminders.get(fragment.reminders.size() - 1);
        assertEquals(stored.title, ((ReminderItem) fragment.reminderAdapter.items.get(0)).title);
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Any pending alarm passes; its time is not checked.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void aReminderNeedsATitle() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReminderFragment fragment = new ReminderFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.addReminderLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Save is tapped with the title still empty and without idling, so the error must be set
        // within the click itself.
        dialog.findViewById(R.id.mTvSave).performClick();
        assertEquals(activity.getString(R.string.require_field),
                ((EditText) dialog.findViewById(R.id.reminderTitle)).getError().toString());
        // A blank title blocks the save entirely; nothing is stored.
        assertEquals(0, fragment.reminders.size());
    }
}
