/*
 * Gives Room's insertion adapter the audio_files INSERT text and binds one AudioFileBackup to its
 * eight placeholders in column order.
 */
package app.audio;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.AudioFileBackup;

/**
 * Inserts audio_files rows. An id of 0 becomes NULL, so the database gives the row a new id. kind 0
 * aborts on a conflicting id; any other kind replaces the row that has it.
 */
public final class AudioFileAdapter extends EntityInsertionAdapter {
    public final int kind;

    public AudioFileAdapter(Object dao, RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (kind == 0) {
            // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new one. An id of 7 is
            // stored as 7 and, under ABORT, fails if row 7 already exists.
            return "INSERT OR ABORT INTO `audio_files` (`id`,`noteId`,`name`,`url`,`duration`,`size`,`lastModified`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
        return "INSERT OR REPLACE INTO `audio_files` (`id`,`noteId`,`name`,`url`,`duration`,`size`,`lastModified`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Any other object type throws ClassCastException here.
        AudioFileBackup audioFile = (AudioFileBackup) obj;
        statement.bindLong(1, audioFile.id);
        statement.bindLong(2, audioFile.noteId);
        if (audioFile.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, audioFile.name);
        }
        // The path field fills the url column.
        if (audioFile.path == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, audioFile.path);
        }
        statement.bindLong(5, audioFile.duration);
        statement.bindLong(6, audioFile.size);
        statement.bindLong(7, audioFile.lastModified);
        // SQLite has no boolean type, so isDeleted is stored as 1 or 0.
        statement.bindLong(8, audioFile.isDeleted ? 1 : 0);
    }
}
