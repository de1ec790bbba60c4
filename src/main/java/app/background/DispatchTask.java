/*
 * Runs one of three background jobs picked by type, casting target and argument to what that job
 * needs. Type 0 reads every row of the notes table with its two related lists and hands the
 * NoteBundle list to a NotesCallback on the calling thread. Type 1 asks the Drive API for the
 * newest backup file in the app data folder, reads details from its name and posts them to the
 * main thread. Any other type scans MediaStore for voice recordings, deletes stored music items
 * whose files were not found, inserts newly found ones, and then posts a completion callback to
 * the main thread.
 */
package app.background;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.Log;

import callbacks.BooleanCallback;
import callbacks.NotesCallback;

import androidx.collection.LongSparseArray;

import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.garmelio.audiomemosnotes.task.DriveBackupRestore;
import com.garmelio.audiomemosnotes.task.NotifyRunnable;

import app.audio.DataHolder;
import app.audio.EntityDao;
import app.listeners2.SyncStatusCallback;
import app.work.ComponentRegistry;

import androidx.room.util.CursorUtil;

import model.MusicItem;
import model.NamedEntity;
import model.NoteBundle;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DispatchTask implements Runnable {

    /**
     * Chooses the job in run. Type 0 expects an AppRepository and a NotesCallback, type 1 a
     * DriveBackupRestore and a SyncStatusCallback, and any other value a ComponentRegistry and a
     * BooleanCallback. A mismatched pair fails with ClassCastException.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int taskType = this.type;
        Object argument = this.argument;
        Object target = this.target;

        switch (taskType) {
            case 0: {
                AppRepository appRepository = (AppRepository) target;
                NotesCallback notesCallback = (NotesCallback) argument;

                EntityDao noteDao = appRepository.noteDao;
                noteDao.getClass();
                // The query has no bind arguments, so it is acquired with zero. It is released in
                // the inner finally together with the cursor.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM notes", 0);
                RoomDatabase db = (RoomDatabase) noteDao.database;
                // The notes read and the two relation fetches share one transaction, so all three
                // see the same data.
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                ArrayList bundles;
                try {
                    Cursor cursor = DBUtil.query(((RoomDatabase) noteDao.database), acquire, true);
                    try {
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                        int tagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                        int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                        int isDeletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
                        // Both maps are keyed by note id and start with an empty list for each id.
                        // fetchFirstRelationship and fetchSecondRelationship fill them below. The
                        // containsKey checks mean a repeated id gets only one list.
                        LongSparseArray firstRelationMap = new LongSparseArray();
                        LongSparseArray secondRelationMap = new LongSparseArray();
                        // The first pass only collects ids. Rows with a null id add nothing to
                        // either map.
                        while (cursor.moveToNext()) {
                            Long firstKey = null;
                            if (!cursor.isNull(idColumn)) {
                                firstKey = cursor.getLong(idColumn);
                            }
                            if (firstKey != null && !firstRelationMap.containsKey(firstKey)) {
                                firstRelationMap.put(firstKey, new ArrayList());
                            }
                            Long secondKey = null;
                            if (!cursor.isNull(idColumn)) {
                                secondKey = cursor.getLong(idColumn);
                            }
                            if (secondKey != null && !secondRelationMap.containsKey(secondKey)) {
                                secondRelationMap.put(secondKey, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row so the second pass can start with
                        // moveToNext. Without it, the second loop would see no rows.
                        cursor.moveToPosition(-1);
                        noteDao.fetchSecondRelationship(secondRelationMap);
                        noteDao.fetchFirstRelationship(firstRelationMap);
                        // Sized to the row count, which is also the final size, because every row
                        // adds exactly one bundle.
                        bundles = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            NamedEntity namedEntity;
                            // A row whose columns are all null still yields a bundle, but with a
                            // null note.
                            if (cursor.isNull(idColumn) && cursor.isNull(contentColumn) && cursor.isNull(titleColumn) && cursor.isNull(dateColumn) && cursor.isNull(timeColumn) && cursor.isNull(tagColumn) && cursor.isNull(lastModifiedColumn) && cursor.isNull(isDeletedColumn)) {
                                namedEntity = null;
                            } else {
                                String content = cursor.isNull(contentColumn) ? null : cursor.getString(contentColumn);
                                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                                String date = cursor.isNull(dateColumn) ? null : cursor.getString(dateColumn);
                                String time = cursor.isNull(timeColumn) ? null : cursor.getString(timeColumn);
                                String tag = cursor.isNull(tagColumn) ? null : cursor.getString(tagColumn);
                                // lastModified and isDeleted are read as primitives. isDeleted is
                                // stored as an integer: any non-zero value, such as 1, becomes
                                // true, and 0 becomes false.
                                long lastModified = cursor.getLong(lastModifiedColumn);
                                int isDeletedValue = cursor.getInt(isDeletedColumn);
                                boolean isDeleted = false;
                                if (isDeletedValue != 0) {
                                    isDeleted = true;
                                }
                                namedEntity = new NamedEntity(content, title, date, time, tag, lastModified, isDeleted);
                                // The id is assigned after construction because the constructor
                                // takes no id.
                                namedEntity.id = cursor.getInt(idColumn);
                            }
                            Long firstKey = null;
                            if (!cursor.isNull(idColumn)) {
                                firstKey = cursor.getLong(idColumn);
                            }
                            // A non-null id finds the list created in the first pass and filled by
                            // the relation fetch. A null id gets a new empty list, so the bundle
                            // receives a list in both cases.
                            ArrayList firstList = firstKey != null ? (ArrayList) firstRelationMap.get(firstKey, null) : new ArrayList<>();
                            Long secondKey = null;
                            if (!cursor.isNull(idColumn)) {
                                secondKey = cursor.getLong(idColumn);
                            }
                            ArrayList secondList = secondKey != null ? (ArrayList) secondRelationMap.get(secondKey, null) : new ArrayList<>();
                            bundles.add(new NoteBundle(namedEntity, firstList, secondList));
                        }
                        ((RoomDatabase) noteDao.database).setTransactionSuccessful();
                    } finally {
                        // The cursor is closed and the query released even if reading fails. The
                        // outer finally then ends the transaction without it having been marked
                        // successful.
                        cursor.close();
                        acquire.release();
                    }
                } finally {
                    ((RoomDatabase) noteDao.database).endTransaction();
                }
                // Called directly on the thread running this task, not posted to the main thread.
                // When started by AppRepository.loadNotes, that is the repository's executor
                // thread. If anything above throws, this call is never reached.
                notesCallback.onNotesLoaded(bundles);
                return;
            }

            case 1: {
                DriveBackupRestore driveBackupRestore = (DriveBackupRestore) target;
                SyncStatusCallback syncStatusCallback = (SyncStatusCallback) argument;

                Type metadataListType = DriveBackupRestore.METADATA_LIST_TYPE;
                driveBackupRestore.getClass();
                try {
                    // Lists files in the app data space whose name contains the backup name, newest
                    // first. Only the first result is used.
                    FileList backupList = driveBackupRestore.drive.files().list().setSpaces("appDataFolder").setQ("name contains 'encrypted_data_backup.json' and 'appDataFolder' in parents").setOrderBy("createdTime desc").execute();
                    // When no file matched, hasBackup is false, and the values below stay null and
                    // 0 and are posted as they are.
                    boolean hasBackup = !backupList.getFiles().isEmpty();
                    String dateTime = null;
                    String segment7 = null;
                    String segment6 = null;
                    long numberPart = 0;
                    List<File> files = backupList.getFiles();
                    if (!files.isEmpty()) {
                        File file = files.get(0);
                        if (file != null) {
                            // The backup's details are encoded in the underscore-separated file name
                            String[] split = file.getName().split("_");
                            // The name must have at least eight underscore-separated parts. Parts
                            // 3 and 4 are joined with a space, part 5 must parse as a long, and
                            // parts 6 and 7 are passed on unchanged. For a name like
                            // a_b_c_d_e_42_f_g this gives "d e", 42, "f" and "g". Fewer parts, or
                            // a non-numeric part 5, throws into the catch below.
                            dateTime = split[3] + " " + split[4];
                            numberPart = Long.parseLong(split[5]);
                            segment6 = split[6];
                            segment7 = split[7];
                        }
                    }
                    // Posted to the main looper so the callback can touch the UI. NotifyRunnable
                    // receives the flag and the four parsed values.
                    new Handler(Looper.getMainLooper()).post(new NotifyRunnable(syncStatusCallback, hasBackup, numberPart, dateTime, segment6, segment7));
                    return;
                } catch (Exception exception) {
                    Log.e("Backup_Restore", "Error checking backup existence", exception);
                    new Handler(Looper.getMainLooper()).post(new CallbackTask(syncStatusCallback, 2));
                    return;
                }
            }
            default: {
                // secondary is used as the DataHolder DAO for music items, and quaternary as the
                // Context that supplies the content resolver.
                ComponentRegistry componentRegistry = (ComponentRegistry) target;
                BooleanCallback booleanCallback = (BooleanCallback) argument;

                componentRegistry.getClass();
                // scannedItems collects the new MusicItem objects to insert, and scannedPaths the
                // paths found on disk. scanFailed records whether the query or the reading threw.
                ArrayList scannedItems = new ArrayList();
                HashSet scannedPaths = new HashSet();
                boolean scanFailed = false;
                try {
                    // Selects external audio whose _data path contains DIRECTORY_MUSIC followed by
                    // /VoiceRecorder/VoiceRecording. The % wildcards at both ends allow any prefix
                    // and suffix. No sort order is requested.
                    Cursor audioCursor = ((Context) componentRegistry.quaternary).getContentResolver().query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_display_name", android.provider.MediaStore.MediaColumns.DATA, android.provider.MediaStore.MediaColumns.SIZE, "duration", android.provider.MediaStore.MediaColumns.DATE_MODIFIED}, "_data LIKE ?", new String[]{"%" + Environment.DIRECTORY_MUSIC + "/VoiceRecorder/VoiceRecording%"}, null);
                    try {
                        // A null cursor is treated like an empty one: nothing is added and no
                        // exception is raised, so the scan still counts as successful.
                        if (audioCursor != null && audioCursor.getCount() > 0) {
                            Log.d("AudioScanner", "Cursor contains " + audioCursor.getCount() + " rows.");
                            int dataIndex = audioCursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.DATA);
                            int displayNameIndex = audioCursor.getColumnIndexOrThrow("_display_name");
                            int sizeIndex = audioCursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.SIZE);
                            int durationIndex = audioCursor.getColumnIndexOrThrow("duration");
                            int dateModifiedIndex = audioCursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.DATE_MODIFIED);
                            while (audioCursor.moveToNext()) {
                                String filePath = audioCursor.getString(dataIndex);
                                // Skips rows whose file no longer exists on disk. contains is
                                // case-sensitive, while SQLite's LIKE ignores ASCII case, so a
                                // path that matched the query only by ignoring case is dropped
                                // here.
                                if (new java.io.File(filePath).exists() && filePath.contains("VoiceRecorder/VoiceRecording")) {
                                    scannedPaths.add(filePath);
                                    String displayName = audioCursor.getString(displayNameIndex);
                                    long size = audioCursor.getLong(sizeIndex);
                                    long duration = audioCursor.getLong(durationIndex);
                                    // DATE_MODIFIED is in seconds, and multiplying by 1000 gives
                                    // the milliseconds Date expects; for example, 90 becomes
                                    // 90000.
                                    long modifiedMillis = audioCursor.getLong(dateModifiedIndex) * 1000;
                                    Date date = new Date(modifiedMillis);
                                    String formattedDate = DateFormat.format("dd MMM yyyy", date).toString();
                                    String formattedTime = DateFormat.format("HH:mm", date).toString();
                                    // A new item starts with empty thumb and tag, both flags
                                    // false, and the file's modified time in milliseconds as
                                    // lastModified.
                                    scannedItems.add(new MusicItem(displayName, filePath, formattedDate, formattedTime, size, duration, "", false, "", modifiedMillis, false));
                                    Log.d("AudioScanner", "Added file: " + displayName + " at " + filePath);
                                }
                            }
                        } else {
                            Log.d("AudioScanner", "No audio files found.");
                        }
                        if (audioCursor != null) {
                            audioCursor.close();
                        }
                    } catch (Throwable error) {
                        if (audioCursor != null) {
                            try {
                                audioCursor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }
                        throw error;
                    }
                } catch (Exception e) {
                    // The flag stops the deletion loop below, so a failed scan removes no stored
                    // items. Inserts still run for any items collected before the failure.
                    scanFailed = true;
                    Log.e("AudioScanner", "Error scanning audio files: " + e.getMessage());
                }
                // Stored items whose files were not found by the scan get deleted, unless the scan failed
                Iterator<MusicItem> storedIterator = ((DataHolder) componentRegistry.secondary).getAllByLastModified().iterator();
                HashSet missingPaths = new HashSet();
                // Collects the stored paths this scan did not find. The HashSet means each path is
                // deleted once, even if several stored items share it. A scan that succeeds but
                // finds nothing marks every stored path as missing.
                while (!scanFailed && storedIterator.hasNext()) {
                    MusicItem storedItem = storedIterator.next();
                    if (!scannedPaths.contains(storedItem.path)) {
                        missingPaths.add(storedItem.path);
                    }
                }
                Iterator missingIterator = missingPaths.iterator();
                while (missingIterator.hasNext()) {
                    String missingPath = (String) missingIterator.next();
                    // The DAO's shared delete statement is acquired and released for each path.
                    // The path is bound as its only argument, using bindNull when the path is
                    // null.
                    SharedSQLiteStatement deleteStatement = (SharedSQLiteStatement) ((DataHolder) componentRegistry.secondary).binaries;
                    RoomDatabase database = (RoomDatabase) ((DataHolder) componentRegistry.secondary).owner;
                    database.assertNotSuspendingTransaction();
                    SupportSQLiteStatement statement = deleteStatement.acquire();
                    if (missingPath == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, missingPath);
                    }
                    try {
                        // Each delete runs in its own transaction. The statement is released in
                        // the outer finally even if the update throws.
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        deleteStatement.release(statement);
                    }
                    Log.d("AudioScanner", "Deleted MusicItem from database: " + missingPath);
                }
                Iterator<MusicItem> scannedIterator = scannedItems.iterator();
                while (scannedIterator.hasNext()) {
                    MusicItem scannedItem = scannedIterator.next();
                    DataHolder dataHolder = (DataHolder) componentRegistry.secondary;
                    String path = scannedItem.path;
                    dataHolder.getClass();
                    // Scanned items carry the file path in the position that is read back from the
                    // url column below, so the path is matched against url.
                    RoomSQLiteQuery pathQuery = RoomSQLiteQuery.acquire("SELECT * FROM music_items WHERE url = ? LIMIT 1", 1);
                    if (path == null) {
                        pathQuery.bindNull(1);
                    } else {
                        pathQuery.bindString(1, path);
                    }
                    ((RoomDatabase) dataHolder.owner).assertNotSuspendingTransaction();
                    Cursor itemCursor = DBUtil.query(((RoomDatabase) dataHolder.owner), pathQuery, false);
                    MusicItem musicItem = null;
                    try {
                        int idColumn = CursorUtil.getColumnIndexOrThrow(itemCursor, "id");
                        int nameColumn = CursorUtil.getColumnIndexOrThrow(itemCursor, "name");
                        int urlColumn = CursorUtil.getColumnIndexOrThrow(itemCursor, "url");
                        int dateColumn = CursorUtil.getColumnIndexOrThrow(itemCursor, "date");
                        int timeColumn = CursorUtil.getColumnIndexOrThrow(itemCursor, "time");
                        int sizeColumn = CursorUtil.getColumnIndexOrThrow(itemCursor, "size");
                        int durationColumn = CursorUtil.getColumnIndexOrThrow(itemCursor, "duration");
                        int thumbColumn = CursorUtil.getColumnIndexOrThrow(itemCursor, "thumb");
                        int deleteColumn = CursorUtil.getColumnIndexOrThrow(itemCursor, "delete");
                        int tagColumn = CursorUtil.getColumnIndexOrThrow(itemCursor, "tag");
                        int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(itemCursor, "lastModified");
                        int isDeletedColumn = CursorUtil.getColumnIndexOrThrow(itemCursor, "isDeleted");
                        // LIMIT 1 means only the first row is read. An empty cursor leaves
                        // musicItem null.
                        if (itemCursor.moveToFirst()) {
                            String name = itemCursor.isNull(nameColumn) ? null : itemCursor.getString(nameColumn);
                            String url = itemCursor.isNull(urlColumn) ? null : itemCursor.getString(urlColumn);
                            String date = itemCursor.isNull(dateColumn) ? null : itemCursor.getString(dateColumn);
                            String time = itemCursor.isNull(timeColumn) ? null : itemCursor.getString(timeColumn);
                            long size = itemCursor.getLong(sizeColumn);
                            long duration = itemCursor.getLong(durationColumn);
                            String thumb = itemCursor.isNull(thumbColumn) ? null : itemCursor.getString(thumbColumn);
                            boolean deleted = itemCursor.getInt(deleteColumn) != 0;
                            String tag = itemCursor.isNull(tagColumn) ? null : itemCursor.getString(tagColumn);
                            MusicItem foundItem = new MusicItem(name, url, date, time, size, duration, thumb, deleted, tag, itemCursor.getLong(lastModifiedColumn), itemCursor.getInt(isDeletedColumn) != 0);
                            foundItem.id = itemCursor.getLong(idColumn);
                            musicItem = foundItem;
                        }
                    } finally {
                        itemCursor.close();
                        pathQuery.release();
                    }
                    // Only paths not yet stored are inserted. An existing row is left unchanged,
                    // even if the file's size or duration changed.
                    if (musicItem == null) {
                        ((DataHolder) componentRegistry.secondary).insert(scannedItem);
                        Log.d("AudioScanner", "Inserted new MusicItem: " + scannedItem.path);
                    } else {
                        Log.d("AudioScanner", "MusicItem already exists: " + scannedItem.path);
                    }
                }
                // Posted to the main looper after all deletes and inserts, whether or not the scan
                // failed, with code 1.
                new Handler(Looper.getMainLooper()).post(new com.garmelio.audiomemosnotes.utils.CallbackTask(booleanCallback, 1));
                return;
            }
        }
    }
}
