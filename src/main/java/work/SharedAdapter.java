/*
 * Serves as a Room update-or-delete adapter whose statement is chosen by kind. createQuery gives
 * the SQL and bind fills its placeholders from the entity. The two switches must agree, since bind
 * numbers parameters in each query's placeholder order.
 */
package work;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.AudioFileBackup;
import model.TaskItem;

/**
 * Updates or deletes one row found by its id: kind 7 updates an audio_files row, kind 0 deletes a
 * note_tasks row and kind 1 updates one. An update binds id both as the new value and in the
 * WHERE, so the row keeps its id.
 */
public final class SharedAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction, so one instance always prepares and binds the same statement.
     */
    public final int kind;

    public SharedAdapter(Object dao, RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 7:
                return "UPDATE OR ABORT `audio_files` SET `id` = ?,`noteId` = ?,`name` = ?,`url` = ?,`duration` = ?,`size` = ?,`lastModified` = ?,`isDeleted` = ? WHERE `id` = ?";
            case 0:
                return "DELETE FROM `note_tasks` WHERE `id` = ?";
            // Every kind other than 7 and 0 lands here, so kind 1 and any unknown value update
            // note_tasks.
            default:
                return "UPDATE OR ABORT `note_tasks` SET `id` = ?,`noteId` = ?,`text` = ?,`done` = ?,`lastModified` = ?,`isDeleted` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (kind) {
            case 7: {
                AudioFileBackup audioFile = (AudioFileBackup) obj;
                statement.bindLong(1, audioFile.id);
                statement.bindLong(2, audioFile.noteId);
                // A null name is bound with bindNull, so the column becomes SQL NULL.
                if (audioFile.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, audioFile.name);
                }
                // The entity's path field fills the url column.
                if (audioFile.path == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, audioFile.path);
                }
                statement.bindLong(5, audioFile.duration);
                statement.bindLong(6, audioFile.size);
                statement.bindLong(7, audioFile.lastModified);
                // Booleans are stored as 1 or 0.
                statement.bindLong(8, audioFile.isDeleted ? 1 : 0);
                // The ninth placeholder is the WHERE id; e.g. for id 42 the row where id = 42 is
                // the one updated.
                statement.bindLong(9, audioFile.id);
                return;
            }
            case 0:
                // A delete needs nothing but the task's id.
                statement.bindLong(1, ((TaskItem) obj).id);
                return;
            default: {
                TaskItem task = (TaskItem) obj;
                statement.bindLong(1, task.id);
                statement.bindLong(2, task.noteId);
                if (task.text == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, task.text);
                }
                statement.bindLong(4, task.done ? 1 : 0);
                statement.bindLong(5, task.lastModified);
                statement.bindLong(6, task.isDeleted ? 1 : 0);
                // The seventh placeholder is the WHERE id, the same value bound at parameter 1.
                statement.bindLong(7, task.id);
            }
        }
    }
}
