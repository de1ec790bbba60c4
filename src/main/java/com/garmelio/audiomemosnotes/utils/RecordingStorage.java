/*
 * Deletes recordings in bulk from a list of content URI strings, and on construction sets up the
 * same folder as RecordingFileManager. deleteFiles picks the route by platform version. Before
 * Android 10 it deletes each resolved file directly. Otherwise deleteMediaUris deletes MediaStore
 * rows and gathers the ones that need user consent into a system prompt, started on the Activity
 * context with request code 1122000. The callback learns whether every item was removed.
 */
package com.garmelio.audiomemosnotes.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import callbacks.NotesCallback;
import app.listeners.MediaScanLogger;

public final class RecordingStorage {

    public final Context context;

    public RecordingStorage(Context context) {

        this.context = context;


        // This is the same folder RecordingFileManager uses; a failed mkdirs is only logged.
        File directory = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "VoiceRecorder/VoiceRecording"
        );
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Log.e("TAG_anu", "Failed to create directory for voice recorder");
            }
        }
        // Ask the media scanner to index the directory
        MediaScannerConnection.scanFile(context, new String[]{directory.getAbsolutePath()}, null, new MediaScanLogger(6));
    }

    /**
     * The callback gets true only if every item was removed, false otherwise, and null if an
     * exception escaped; an empty list yields true.
     */
    public final void deleteFiles(final NotesCallback callback, final ArrayList<String> selectedItems) {
        try {
            boolean isDeleted = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isDeleted = deleteMediaUris(selectedItems);
            } else {
                for (String item : selectedItems) {
                    Uri uri = Uri.parse(item);
                    String path = resolvePath(uri);
                    // An unresolvable uri counts as a failure, but the loop moves on to the
                    // remaining items.
                    if (path == null) {
                        isDeleted = false;
                        continue;
                    }
                    File file = new File(path);
                    // A file that no longer exists is skipped without marking failure.
                    if (file.exists()) {
                        if (!file.delete()) {
                            isDeleted = false;
                        }
                    }
                }
            }
            callback.onResult(isDeleted);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(null);
        }
    }

    /**
     * Works in two passes: first it looks up and deletes each row and collects the row uris whose
     * delete asked for consent, then it asks the user about those. Any item not deleted in the
     * first pass, including ones sent to the prompt, makes the result false.
     */
    public final boolean deleteMediaUris(ArrayList<String> uris) {
        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        boolean isAllDeleted = true;
        ArrayList<Uri> recoverableUris = new ArrayList<>();


        try {
            String[] columns = new String[]{
                    MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_MODIFIED};
            for (String item : uris) {
                Uri uri = Uri.parse(item);
                String path = resolvePath(uri);
                String[] selectionArgs = new String[]{path};
                Cursor cursor = null;
                try {
                    // The path must match exactly, and only the first matching row is
                    // deleted.
                    cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, "_data = ?", selectionArgs, (String) null);
                    if (cursor == null || !cursor.moveToFirst()) {
                        isAllDeleted = false;
                    } else {
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                        Uri uri2 = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.toString(id));
                        try {

                            int rowsDeleted = contentResolver.delete(uri2, null, null);
                            if (rowsDeleted <= 0) {
                                isAllDeleted = false;
                            }
                        } catch (RecoverableSecurityException e) {
                            recoverableUris.add(uri2);
                            isAllDeleted = false;
                        }
                    }
                    // The cursor is closed both on the normal path and before rethrowing, and a
                    // rethrown error reaches the outer handler, which returns false.
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Throwable th) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw th;
                }
            }

            if (!(recoverableUris.isEmpty())) {
                try {
                    int apiVersion = Build.VERSION.SDK_INT;

                    // Before Android 11 there is no batch request, so each collected uri is
                    // retried and the first that still needs consent gets its own prompt.
                    if (apiVersion < Build.VERSION_CODES.R) {

                        Iterator<Uri> iterator = recoverableUris.iterator();
                        while (iterator.hasNext()) {

                            Uri contentUri = iterator.next();
                            try {
                                // A retry that succeeds removes that item without a prompt, though
                                // the result stays false.
                                contentResolver.delete(contentUri, null, null);
                            } catch (RecoverableSecurityException e) {

                                try {
                                    Activity activity = (Activity) this.context;
                                    IntentSender intentSender = e.getUserAction().getActionIntent().getIntentSender();
                                    activity.startIntentSenderForResult(intentSender, 1122000, null, 0, 0, 0, null);
                                    // Only one prompt is launched, so the loop stops here and the
                                    // remaining uris are not tried in this call.
                                    break;
                                } catch (IntentSender.SendIntentException e2) {
                                    e2.printStackTrace();
                                    return false;
                                }

                            }
                        }
                    } else {

                        // From Android 11 on, createDeleteRequest covers all collected uris in one
                        // system dialog.
                        PendingIntent editPendingIntent = MediaStore.createDeleteRequest(contentResolver, recoverableUris);
                        try {
                            Activity activity = ((Activity) this.context);
                            IntentSender intentSender = editPendingIntent.getIntentSender();
                            activity.startIntentSenderForResult(intentSender, 1122000, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            return false;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isAllDeleted = false;
                }
            }

            return isAllDeleted;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Returns null when the query yields a cursor without a _data column or with no rows, and
     * returns uri.getPath() only when the query returns no cursor at all.
     */
    public final String resolvePath(Uri uri) {
        String[] strArr = new String[]{"_data"};
        ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = contentResolver.query(uri, strArr, null, null, null);
        if (cursor != null) {
            try {
                int columnIndexOrThrow = cursor.getColumnIndex("_data");
                if (columnIndexOrThrow < 0 || !cursor.moveToFirst()) {
                    return null;
                }
                String s = cursor.getString(columnIndexOrThrow);
                return s;
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }
}
