/*
 * Reads and writes checklist tasks in note_tasks through a RoomDatabase. Each single-task write
 * runs its adapter inside runInTransaction. Deleting by note borrows a shared statement, binds the
 * note id, and returns the statement when done. Both reads build a RoomSQLiteQuery and pass it to
 * query, which maps every row to a TaskItem and releases the query, so a query must not be reused
 * after that call.
 */
package app.audio;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import model.TaskItem;

import statements.DaoAdapter;
import statements.DaoStatement;

import work.SharedAdapter;

/**
 * The DAO of the note_tasks table: the checklist tasks of the notes.
 */
public final class LinkDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter inserter;
    public final EntityDeletionOrUpdateAdapter deleter;
    public final EntityDeletionOrUpdateAdapter updater;
    public final SharedSQLiteStatement deleteByNote;

    public LinkDao(RoomDatabase db) {
        this.database = db;
        this.inserter = new DaoAdapter(this, db, 1);
        // Delete and update both use SharedAdapter and differ only by kind 0 and 1.
        this.deleter = new SharedAdapter(this, db, 0);
        this.updater = new SharedAdapter(this, db, 1);
        this.deleteByNote = new DaoStatement(this, db, 2);
    }

    public final void insert(TaskItem task) {
        database.runInTransaction(() -> {
            inserter.insert(task);
        });
    }

    public final void update(TaskItem task) {
        database.runInTransaction(() -> {
            updater.handle(task);
        });
    }

    public final void delete(TaskItem task) {
        database.runInTransaction(() -> {
            deleter.handle(task);
        });
    }

    /**
     * Deletes every task of the note.
     */
    public final void deleteByNoteId(int noteId) {
        // Acquired and bound before the try. The finally returns it even if the delete throws, so
        // a later call can acquire it again.
        SupportSQLiteStatement statement = deleteByNote.acquire();
        statement.bindLong(1, noteId);
        try {
            database.runInTransaction(() -> {
                statement.executeUpdateDelete();
            });
        } finally {
            deleteByNote.release(statement);
        }
    }

    public final ArrayList getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM note_tasks", 0));
    }

    public final ArrayList getTasksByNoteId(int noteId) {
        // The second argument reserves one argument slot, which is filled at index 1 next.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM note_tasks WHERE noteId = ?", 1);
        query.bindLong(1, noteId);
        return query(query);
    }

    /**
     * Reads every row that query selects, in the order given, and releases the query.
     */
    public final ArrayList query(RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Indexes are looked up by column name once, so table column order does not matter,
            // and a missing column throws instead of reading the wrong one.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int noteIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "noteId");
            int textColumn = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int doneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "done");
            int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            int isDeletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            ArrayList tasks = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Stored integers become booleans through != 0, so any nonzero done or isDeleted
                // value reads as true. id and noteId are not constructor arguments and are set
                // afterwards.
                TaskItem task = new TaskItem(cursor.getString(textColumn), cursor.getInt(doneColumn) != 0,
                        cursor.getLong(lastModifiedColumn), cursor.getInt(isDeletedColumn) != 0);
                task.id = cursor.getInt(idColumn);
                task.noteId = cursor.getInt(noteIdColumn);
                tasks.add(task);
            }
            return tasks;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
