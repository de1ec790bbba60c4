package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes rows by the value bound at 1: kind 1 the music_items rows with that url, kind 2 the
 * note_tasks rows with that noteId, any other kind the note with that id.
 */
public final class DaoStatement extends SharedSQLiteStatement {
    public final int kind;

    public DaoStatement(Object dao, RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 1:
                return "DELETE FROM music_items WHERE url = ?";
            case 2:
                return "DELETE FROM note_tasks WHERE noteId = ?";
            default:
                return "DELETE FROM notes WHERE id = ?";
        }
    }
}
