/*
 * Builds and fills one insert statement for Room, with kind choosing both the SQL text and how the
 * entity's fields are bound. createQuery supplies the placeholders, and bind fills them by
 * position, so the two must agree for each kind.
 */
package statements;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.MusicItem;
import model.NamedEntity;
import model.TaskItem;

/**
 * Inserts one row: kind 8 into music_items, kind 0 into notes, any other kind into note_tasks. An
 * id of 0 becomes NULL, so the database gives the row a new id.
 */
public final class DaoAdapter extends EntityInsertionAdapter {
    /**
     * Decides the table in createQuery and the cast in bind; the same value drives both.
     */
    public final int kind;

    public DaoAdapter(Object dao, RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 8:
                // With nullif(?, 0), an id of 0 becomes NULL and SQLite assigns a new row id,
                // while an id of 7 is inserted as 7; OR ABORT makes a clashing id fail the
                // statement.
                return "INSERT OR ABORT INTO `music_items` (`id`,`name`,`url`,`date`,`time`,`size`,`duration`,`thumb`,`delete`,`tag`,`lastModified`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            case 0:
                return "INSERT OR ABORT INTO `notes` (`id`,`content`,`title`,`date`,`time`,`tag`,`lastModified`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `note_tasks` (`id`,`noteId`,`text`,`done`,`lastModified`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    /**
     * Casts obj to the class for kind, so an object of another class throws ClassCastException.
     * Every index matches a column position in createQuery.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (kind) {
            case 8: {
                MusicItem item = (MusicItem) obj;
                statement.bindLong(1, item.id);
                bindText(statement, 2, item.name);
                // path goes into the url column and, further down, category into tag.
                bindText(statement, 3, item.path);
                bindText(statement, 4, item.date);
                bindText(statement, 5, item.time);
                statement.bindLong(6, item.size);
                statement.bindLong(7, item.duration);
                bindText(statement, 8, item.thumb);
                // Booleans are stored as 1 for true and 0 for false.
                statement.bindLong(9, item.delete ? 1 : 0);
                bindText(statement, 10, item.category);
                statement.bindLong(11, item.lastModified);
                statement.bindLong(12, item.isDeleted ? 1 : 0);
                return;
            }
            case 0: {
                NamedEntity note = (NamedEntity) obj;
                statement.bindLong(1, note.id);
                bindText(statement, 2, note.content);
                bindText(statement, 3, note.title);
                bindText(statement, 4, note.date);
                bindText(statement, 5, note.time);
                bindText(statement, 6, note.category);
                statement.bindLong(7, note.lastModified);
                statement.bindLong(8, note.isDeleted ? 1 : 0);
                return;
            }
            // Any kind other than 8 or 0 binds a TaskItem, matching the note_tasks insert.
            default: {
                TaskItem task = (TaskItem) obj;
                statement.bindLong(1, task.id);
                statement.bindLong(2, task.noteId);
                bindText(statement, 3, task.text);
                statement.bindLong(4, task.done ? 1 : 0);
                statement.bindLong(5, task.lastModified);
                statement.bindLong(6, task.isDeleted ? 1 : 0);
            }
        }
    }

    // A null string is stored as SQL NULL.
    public static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // Uses bindNull when the value is null and bindString otherwise.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
