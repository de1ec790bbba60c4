/*
 * Handles the three buttons of the reminder dialog, chosen by the kind passed in: the dismiss icon
 * and cancel button only close the dialog, while save checks the title, stores a new reminder row,
 * schedules an exact alarm broadcast when allowed, and refreshes the reminder list screen. All
 * state is read from the dialog's public fields, so the dialog's onCreate must have run first.
 * Every click is passed to ClickTracker before anything else happens.
 */
package app.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.prisazo.aftercall.R;
import com.prisazo.aftercall.receivers.CallerReminderReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import adapters.NoteAdapter;
import app.callscreen.ReminderFragment;
import models.ReminderItem;
import sorting.ReminderTimeComparator;
import tracking.ClickTracker;
import app.work.ReminderDatabase;

public final class ReminderButtonClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour in onClick; ReminderDialog passes 0, 1 and 2.
     */
    public final int kind;
    public final ReminderDialog dialog;

    public ReminderButtonClickListener(ReminderDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ReminderDialog dialog = this.dialog;

        // 0: dismiss icon, 1: cancel button, otherwise: save button
        switch (kind) {
            // Cases 0 and 1 behave the same.
            case 0: {
                dialog.getClass();
                ClickTracker.track(view);
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.getClass();
                ClickTracker.track(view);
                dialog.dismiss();
                break;
            }
            default: {
                dialog.getClass();

                ClickTracker.track(view);
                // An empty title stops the save: the field shows the required-field error and the
                // dialog stays open.
                if (TextUtils.isEmpty(dialog.titleInput.getText().toString())) {
                    dialog.titleInput.setError(dialog.context.getResources().getString(R.string.require_field));
                } else {
                    ReminderItem item = new ReminderItem();
                    String name = dialog.name;

                    boolean isNameEmpty = TextUtils.isEmpty(name);
                    String mobileNumber = dialog.mobileNumber;

                    StringBuilder stringBuilder;
                    // The stored title adds the contact name in brackets, falling back to the
                    // number when the name is empty; for example title "Call back", name "" and
                    // number "12345" give "Call back(12345)".
                    if (isNameEmpty) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(dialog.titleInput.getText().toString());
                        stringBuilder.append("(");
                        stringBuilder.append(mobileNumber);
                    } else {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(dialog.titleInput.getText().toString());
                        stringBuilder.append("(");
                        stringBuilder.append(name);
                    }


                    stringBuilder.append(")");
                    item.title = stringBuilder.toString();
                    item.time = dialog.timePicker.getDate();

                    // Uses the swatch the user picked, which is index 0 by default.
                    item.color = dialog.colors[dialog.selectedColorIndex];
                    item.mobileNumber = mobileNumber;

                    ReminderDatabase reminderDatabase = dialog.database;

                    reminderDatabase.getClass();
                    ContentValues contentValues = new ContentValues();

                    contentValues.put("_title", item.title);
                    contentValues.put("_time", item.time);
                    contentValues.put("_color", item.color);
                    contentValues.put("_mobileNumber", item.mobileNumber);

                    // insert returns the new row id, or -1 if the insert fails; the id is narrowed
                    // to int.
                    item.id = (int) ((SQLiteDatabase) reminderDatabase.db).insert("Reminder", null, contentValues);

                    // Without the exact alarm permission the user is sent to the system settings instead
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            && !((AlarmManager) dialog.getContext().getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms()) {
                        // In this branch the reminder has already been stored and is still added
                        // to the list below, but no alarm is set.
                        Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                        dialog.getContext().startActivity(intent);
                    } else {
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(dialog.timePicker.getDate());
                        // Seconds are zeroed so the alarm targets the start of the chosen minute.
                        c.set(Calendar.SECOND, 0);

                        ReminderDatabase reminderDatabase1 = dialog.database;
                        Cursor cursor = ((SQLiteDatabase) reminderDatabase1.db).rawQuery("SELECT * FROM Reminder", null);

                        ArrayList<ReminderItem> arrayList = new ArrayList();
                        if (cursor.moveToFirst()) {
                            do {
                                // Every reminder is reloaded, and columns are read by position, so
                                // this depends on the Reminder table's column order.
                                ReminderItem reminderItem = new ReminderItem(
                                        cursor.getLong(2),
                                        cursor.getString(1),
                                        cursor.getInt(0),
                                        cursor.getInt(3),
                                        cursor.getString(4)
                                );
                                arrayList.add(reminderItem);
                            } while (cursor.moveToNext());
                        }

                        cursor.close();

                        // The alarm id comes from the first entry after sorting with
                        // ReminderTimeComparator, which need not be the reminder just saved; it
                        // stays -1 only if the table is empty.
                        ReminderTimeComparator reminderTimeComparator = new ReminderTimeComparator(reminderDatabase1, 2);
                        Collections.sort(arrayList, reminderTimeComparator);

                        int id = -1;
                        if (arrayList.size() > 0) {
                            id = arrayList.get(0).id;
                        }

                        Context context = dialog.getContext();
                        Intent intent = new Intent(context, CallerReminderReceiver.class);

                        intent.putExtra("extra_reminder_name", dialog.titleInput.getText().toString());
                        intent.putExtra("mobile_number", mobileNumber);
                        intent.putExtra("name", name);
                        // The same id is the PendingIntent request code below, which together with
                        // the receiver class identifies the broadcast.
                        intent.putExtra("extra_reminder_id", id);

                        AlarmManager alarmManager = (AlarmManager) dialog.getContext().getSystemService(Context.ALARM_SERVICE);
                        // FLAG_UPDATE_CURRENT makes a pending broadcast with the same request code
                        // take these new extras; RTC_WAKEUP fires on wall-clock time and wakes the
                        // device.
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), PendingIntent.getBroadcast(dialog.getContext(), id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                    }

                    ReminderFragment reminderFragment = ReminderFragment.instance;
                    NoteAdapter noteAdapter = reminderFragment.reminderAdapter;
                    // The list screen is touched only when its adapter exists; the new item is
                    // appended to the adapter, then the fragment's reminders are reloaded from its
                    // store.
                    if (noteAdapter != null) {
                        noteAdapter.items.add(item);
                        noteAdapter.notifyItemInserted(noteAdapter.items.size() - 1);

                        ReminderFragment.instance.reminders.add(item);
                        ReminderFragment.instance.reminderAdapter.notifyDataSetChanged();

                        ReminderFragment instance = ReminderFragment.instance;

                        instance.getClass();
                        instance.reminders = new ArrayList();
                        instance.reminders = instance.reminderStore.getAllReminders();

                        // Switches between the list and the empty view depending on whether any
                        // reminders were reloaded.
                        if (instance.reminders.size() > 0) {
                            instance.reminderList.setVisibility(View.VISIBLE);
                            instance.emptyView.setVisibility(View.GONE);
                        } else {
                            instance.reminderList.setVisibility(View.GONE);
                            instance.emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    dialog.dismiss();
                }
            }
        }
    }
}
