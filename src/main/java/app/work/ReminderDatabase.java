package app.work;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.audio.EntityDao;

import java.util.ArrayList;

import models.ReminderItem;

/**
 * Two roles, picked by kind: the reminders of the after-call screen in their own SQLite file, table
 * Reminder (_id, _title, _time, _color, _mobileNumber), opened by the Context constructor (7); and
 * the evaluator that a rule scope hands its values to (other kinds).
 */
public final class ReminderDatabase {
    public final int kind;
    // The open SQLiteDatabase for the reminders; the size for the evaluator.
    public Object db;

    public ReminderDatabase(Context context, int kind) {
        this.kind = kind;
        SQLiteDatabase database = context.openOrCreateDatabase("reminders.db", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Reminder (_id INTEGER PRIMARY KEY AUTOINCREMENT, _title TEXT, _time INTEGER, _color INTEGER, _mobileNumber TEXT)");
        this.db = database;
    }

    public ReminderDatabase(int size, int kind) {
        this.kind = kind;
        this.db = size;
    }

    /**
     * Every stored reminder, in row order.
     */
    public final ArrayList getAllReminders() {
        ArrayList reminders = new ArrayList();
        Cursor cursor = ((SQLiteDatabase) db).rawQuery("SELECT _id, _title, _time, _color, _mobileNumber FROM Reminder", null);
        try {
            while (cursor.moveToNext()) {
                reminders.add(new ReminderItem(cursor.getLong(2), cursor.getString(1), cursor.getInt(0), cursor.getInt(3),
                        cursor.getString(4)));
            }
        } finally {
            cursor.close();
        }
        return reminders;
    }

    /**
     * A value is already in its final form, so it is returned as given.
     */
    public final <T> T evaluate(EntityDao scope, T value) {
        return value;
    }
}
