/*
 * Room adapter for the notes table that either deletes a note by id (kind 0) or rewrites every
 * column of the note with that id (any other kind). createQuery supplies the SQL for the kind, and
 * bind fills its placeholders from a NamedEntity through bindNote, so the placeholder positions in
 * both must match.
 */
package app.audio;

import com.garmelio.audiomemosnotes.dataBase.AppDatabase;

import model.NamedEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NoteWriter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public NoteWriter(AppDatabase database, int h) {
        super(database);
        this.kind = h;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both branches route to bindNote, which makes the actual choice by kind.
        switch (kind) {
            case 0:
                bindNote(statement, (NamedEntity) entity);
                break;

            default:
                bindNote(statement, (NamedEntity) entity);
                break;
        }
    }

    public final void bindNote(SupportSQLiteStatement statement, NamedEntity item) {
        switch (kind) {
            case 0:
                // The DELETE statement has a single placeholder, so only the id is bound.
                statement.bindLong(1, item.id);

                break;

            default:
                // The id fills both the first placeholder, the SET of id, and the ninth, the WHERE
                // clause, so the row keeps its key.
                statement.bindLong(1, item.id);
                if (item.content == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.content);
                }
                if (item.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.title);
                }
                if (item.date == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item.date);
                }
                if (item.time == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, item.time);
                }
                // The category field is written into the tag column, position 6 of the UPDATE.
                if (item.category == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, item.category);
                }
                statement.bindLong(7, item.lastModified);
                // The boolean is stored as 1 or 0.
                statement.bindLong(8, (long) (item.isDeleted ? 1 : 0));
                statement.bindLong(9, item.id);

                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `notes` WHERE `id` = ?";
            default:
                // With OR ABORT, a constraint conflict stops this statement and undoes its
                // changes, and the error goes back to the caller.
                return "UPDATE OR ABORT `notes` SET `id` = ?,`content` = ?,`title` = ?,`date` = ?,`time` = ?,`tag` = ?,`lastModified` = ?,`isDeleted` = ? WHERE `id` = ?";
        }
    }
}
