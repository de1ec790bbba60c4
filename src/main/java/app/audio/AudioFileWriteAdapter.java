/*
 * Binds MusicItem objects to Room statements on the music_items table, in one of two modes picked
 * by kind. With kind 0 it deletes a row by id; any other kind updates all twelve columns of the
 * row whose id matches, aborting on a constraint conflict. bind sends every call to bindEntity,
 * whose placeholder order must follow the SQL from createQuery.
 */
package app.audio;

import model.MusicItem;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class AudioFileWriteAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public AudioFileWriteAdapter(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(statement, (MusicItem) obj);
                break;
            default:
                bindEntity(statement, (MusicItem) obj);
        }
    }

    /**
     * Placeholder indexes follow the SQL text. Kind 0 binds only the id at 1; the update binds
     * twelve values at 1 to 12 and the id again at 13 for the WHERE clause.
     */
    public final void bindEntity(SupportSQLiteStatement statement, MusicItem musicItem) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, musicItem.id);
                return;
            default:
                statement.bindLong(1, musicItem.id);
                String name = musicItem.name;
                // Null strings are bound as SQL NULL rather than skipped, so every index is always
                // set.
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                // The url column is filled from path, and further on the tag column from category.
                String url = musicItem.path;
                if (url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, url);
                }
                String date = musicItem.date;
                if (date == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, date);
                }
                String time = musicItem.time;
                if (time == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, time);
                }
                statement.bindLong(6, musicItem.size);
                statement.bindLong(7, musicItem.duration);
                String thumb = musicItem.thumb;
                if (thumb == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, thumb);
                }
                // Booleans are stored as 1 or 0.
                statement.bindLong(9, (long) (musicItem.delete ? 1 : 0));
                String tag = musicItem.category;
                if (tag == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, tag);
                }
                statement.bindLong(11, musicItem.lastModified);
                statement.bindLong(12, (long) (musicItem.isDeleted ? 1 : 0));
                // Placeholder 13 is the WHERE id; binding the same id at 1 leaves the key
                // unchanged.
                statement.bindLong(13, musicItem.id);
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `music_items` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `music_items` SET `id` = ?,`name` = ?,`url` = ?,`date` = ?,`time` = ?,`size` = ?,`duration` = ?,`thumb` = ?,`delete` = ?,`tag` = ?,`lastModified` = ?,`isDeleted` = ? WHERE `id` = ?";
        }
    }
}
