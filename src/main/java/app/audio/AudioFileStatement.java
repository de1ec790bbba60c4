package app.audio;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes audio_files rows: kind 0 those of one note (noteId bound at 1), any other kind the row
 * whose id is bound at 1.
 */
public final class AudioFileStatement extends SharedSQLiteStatement {
    public final int kind;

    public AudioFileStatement(Object dao, RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return kind == 0 ? "DELETE FROM audio_files WHERE noteId = ?" : "DELETE FROM audio_files WHERE id = ?";
    }
}
