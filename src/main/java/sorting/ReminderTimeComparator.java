package sorting;

import java.util.Comparator;

import app.work.ReminderDatabase;
import models.ReminderItem;

/**
 * Orders the stored reminders newest first (highest row id), so that after an insert the first one
 * is the reminder just saved, whose id the alarm carries.
 */
public final class ReminderTimeComparator implements Comparator<ReminderItem> {
    public final int kind;
    public final ReminderDatabase database;

    public ReminderTimeComparator(ReminderDatabase database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final int compare(ReminderItem a, ReminderItem b) {
        return Integer.compare(b.id, a.id);
    }
}
