/*
 * Room insertion adapter for WorkProgress entities. createQuery supplies the SQL, and bind fills
 * its two placeholders from each entity before Room runs the statement.
 */
package app.work;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;

/**
 * Inserts WorkProgress rows for the DAO that owns it, replacing the row of the same work spec.
 */
public final class WorkAdapter extends EntityInsertionAdapter {
    public final Object owner;
    public final int kind;

    public WorkAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        WorkProgress progress = (WorkProgress) entity;
        // Statement indexes are 1-based. A null work spec id is bound as SQL NULL instead of being
        // passed to bindString.
        if (progress.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, progress.workSpecId);
        }
        // The progress Data is serialized into the blob column. When serialization yields null,
        // the column is stored as NULL.
        byte[] bytes = Data.toByteArrayInternal(progress.progress);
        if (bytes == null) {
            statement.bindNull(2);
        } else {
            statement.bindBlob(2, bytes);
        }
    }
}
