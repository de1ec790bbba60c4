package app.audio;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.work.ReminderDatabase;

import com.garmelio.audiomemosnotes.dataBase.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import model.NamedEntity;

import request.RequestBuilder;

import statements.DaoAdapter;
import statements.DaoStatement;

/**
 * One class plays several roles, picked by kind: the DAO of the notes table (0), a scope of named
 * values with a parent scope (1) and a set of four sizes (2). Each role reads the untyped fields as
 * different types.
 */
public final class EntityDao {
    public final int kind;
    // kind 0: the AppDatabase; kind 1: the parent scope or null; kind 2: the first size.
    public Object database;
    // kind 0: the insertion adapter; kind 1: the evaluator; kind 2: the second size.
    public Object inserter;
    // kind 0: the delete adapter; kind 1: the values by name; kind 2: the third size.
    public Object deleter;
    // kind 0: the update adapter; kind 2: the fourth size.
    public Object updater;
    // kind 0: the delete-by-id statement.
    public Object deleteStatement;

    public EntityDao(AppDatabase db) {
        this.kind = 0;
        this.database = db;
        this.inserter = new DaoAdapter(this, db, 0);
        this.deleter = new NoteWriter(db, 0);
        this.updater = new NoteWriter(db, 1);
        this.deleteStatement = new DaoStatement(this, db, 0);
    }

    public EntityDao(EntityDao parent, ReminderDatabase evaluator) {
        this.kind = 1;
        this.database = parent;
        this.inserter = evaluator;
        this.deleter = new HashMap();
    }

    public EntityDao(Integer first, Integer second, Integer third, Integer fourth) {
        this.kind = 2;
        this.database = first;
        this.inserter = second;
        this.deleter = third;
        this.updater = fourth;
    }

    /**
     * Returns the new row's id.
     */
    public final long insert(NamedEntity note) {
        RoomDatabase db = (RoomDatabase) this.database;
        return db.runInTransaction(() -> ((EntityInsertionAdapter) this.inserter).insertAndReturnId(note));
    }

    public final void update(NamedEntity note) {
        ((RoomDatabase) this.database).runInTransaction(() -> {
            ((EntityDeletionOrUpdateAdapter) this.updater).handle(note);
        });
    }

    public final void delete(NamedEntity note) {
        ((RoomDatabase) this.database).runInTransaction(() -> {
            ((EntityDeletionOrUpdateAdapter) this.deleter).handle(note);
        });
    }

    /**
     * Deletes the note row only; its recordings and tasks keep their rows.
     */
    public final void deleteById(int id) {
        SharedSQLiteStatement shared = (SharedSQLiteStatement) this.deleteStatement;
        SupportSQLiteStatement statement = shared.acquire();
        statement.bindLong(1, id);
        try {
            ((RoomDatabase) this.database).runInTransaction(() -> {
                statement.executeUpdateDelete();
            });
        } finally {
            shared.release(statement);
        }
    }

    /**
     * Every note, in no guaranteed order.
     */
    public final ArrayList getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notes", 0);
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int tagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            int isDeletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            ArrayList notes = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                NamedEntity note = new NamedEntity(cursor.getString(contentColumn), cursor.getString(titleColumn),
                        cursor.getString(dateColumn), cursor.getString(timeColumn), cursor.getString(tagColumn),
                        cursor.getLong(lastModifiedColumn), cursor.getInt(isDeletedColumn) != 0);
                note.id = cursor.getInt(idColumn);
                notes.add(note);
            }
            return notes;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Fills the list under each note id with that note's recordings.
     */
    public final void fetchFirstRelationship(LongSparseArray map) {
        AudioFileDao audioFileDao = ((AppDatabase) this.database).audioFileDao();
        for (int i = 0; i < map.size(); i++) {
            ((ArrayList) map.valueAt(i)).addAll(audioFileDao.getAudioFilesFromNote((int) map.keyAt(i)));
        }
    }

    /**
     * Fills the list under each note id with that note's tasks.
     */
    public final void fetchSecondRelationship(LongSparseArray map) {
        LinkDao taskDao = ((AppDatabase) this.database).taskDao();
        for (int i = 0; i < map.size(); i++) {
            ((ArrayList) map.valueAt(i)).addAll(taskDao.getTasksByNoteId((int) map.keyAt(i)));
        }
    }

    public final EntityDao createChild() {
        return new EntityDao(this, (ReminderDatabase) this.inserter);
    }

    /**
     * Binds name in this scope, hiding any binding of a parent scope.
     */
    public final void declare(String name, Object value) {
        ((HashMap) this.deleter).put(name, value);
    }

    public final void put(String name, Object value) {
        ((HashMap) this.deleter).put(name, value);
    }

    /**
     * Changes the nearest scope that binds name; when none does, binds it here.
     */
    public final void assign(String name, Object value) {
        for (EntityDao scope = this; scope != null; scope = (EntityDao) scope.database) {
            if (((HashMap) scope.deleter).containsKey(name)) {
                ((HashMap) scope.deleter).put(name, value);
                return;
            }
        }
        put(name, value);
    }

    public final void configurePrimary(RequestBuilder requestBuilder) {
        requestBuilder.primary = this;
    }

    public final void configureSecondary(RequestBuilder requestBuilder) {
        requestBuilder.secondary = this;
    }
}
