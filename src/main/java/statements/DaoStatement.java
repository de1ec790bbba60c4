package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * kind 1 deletes the music_items rows whose url is bound at 1; any other kind deletes the note
 * whose id is bound at 1.
 */
public final class DaoStatement extends SharedSQLiteStatement {
    public final int kind;

    public DaoStatement(Object dao, RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return kind == 1 ? "DELETE FROM music_items WHERE url = ?" : "DELETE FROM notes WHERE id = ?";
    }
}
