package app.task;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garmelio.audiomemosnotes.dataBase.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema of AppDatabase: creates, drops and validates the tables notes, audio_files, music_items
 * and note_tasks. Every id is an auto-generated primary key; noteId links a recording or a task to
 * its note.
 */
public final class AppDatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    public static final String[] TABLES = {"notes", "audio_files", "music_items", "note_tasks"};
    public static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `title` TEXT, `date` TEXT, `time` TEXT, `tag` TEXT, `lastModified` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `audio_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `noteId` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `music_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `url` TEXT, `date` TEXT, `time` TEXT, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `thumb` TEXT, `delete` INTEGER NOT NULL, `tag` TEXT, `lastModified` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `note_tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `noteId` INTEGER NOT NULL, `text` TEXT, `done` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL)"};

    /**
     * The database adds no open callbacks and kind names no other role, so neither is kept.
     */
    public AppDatabaseSchemaDelegate(AppDatabase_Impl database, int version, int kind) {
        super(version);
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `notes`");
        db.execSQL("DROP TABLE IF EXISTS `audio_files`");
        db.execSQL("DROP TABLE IF EXISTS `music_items`");
        db.execSQL("DROP TABLE IF EXISTS `note_tasks`");
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
    }

    /**
     * Each table read back from the file must hold exactly the columns that CREATE_TABLES gives
     * it, with the same types, NOT NULL flags and primary key.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        String[][] columns = {
                {"id INTEGER", "content TEXT?", "title TEXT?", "date TEXT?", "time TEXT?", "tag TEXT?",
                        "lastModified INTEGER", "isDeleted INTEGER"},
                {"id INTEGER", "noteId INTEGER", "name TEXT?", "url TEXT?", "duration INTEGER", "size INTEGER",
                        "lastModified INTEGER", "isDeleted INTEGER"},
                {"id INTEGER", "name TEXT?", "url TEXT?", "date TEXT?", "time TEXT?", "size INTEGER",
                        "duration INTEGER", "thumb TEXT?", "delete INTEGER", "tag TEXT?", "lastModified INTEGER",
                        "isDeleted INTEGER"},
                {"id INTEGER", "noteId INTEGER", "text TEXT?", "done INTEGER", "lastModified INTEGER",
                        "isDeleted INTEGER"}};
        for (int t = 0; t < TABLES.length; t++) {
            HashMap<String, TableInfo.Column> expectedColumns = new HashMap<>();
            for (String column : columns[t]) {
                // "name TYPE" is NOT NULL; a trailing '?' allows NULL. Only id is the primary key.
                String[] parts = column.replace("?", "").split(" ");
                expectedColumns.put(parts[0], new TableInfo.Column(parts[0], parts[1], !column.endsWith("?"),
                        parts[0].equals("id") ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
            }
            TableInfo expected = new TableInfo(TABLES[t], expectedColumns, new HashSet<>(), new HashSet<>());
            TableInfo found = TableInfo.read(db, TABLES[t]);
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false,
                        TABLES[t] + ".\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
