/*
 * Manages voice recordings on shared storage. The constructor makes sure a
 * VoiceRecorder/VoiceRecording folder exists under the public Music directory and asks the media
 * scanner to index it. Static helpers validate names and rename plain files, and the instance
 * methods delete or rename a recording either directly on disk (before Android 10) or through its
 * MediaStore row. renameRecording and renameMediaUri read and write RecordingActivity's static
 * pendingExportPath and pendingTitle, so these must be set first. When MediaStore demands user
 * consent, the context is cast to an Activity to launch the system prompt, and the call reports
 * false.
 */
package com.garmelio.audiomemosnotes.utils;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import callbacks.NotesCallback;
import app.listeners.MediaScanLogger;

public final class RecordingFileManager {

    public final Context context;

    public RecordingFileManager(Context context) {
        this.context = context;
        File directory = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "VoiceRecorder/VoiceRecording"
        );

        // A failed mkdirs is only logged; construction continues and the scan is still requested.
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Log.e("TAG_anu", "Failed to create directory for voice recorder");
            }
        }
        // Ask the media scanner to index the directory
        MediaScannerConnection.scanFile(context, new String[]{directory.getAbsolutePath()}, null, new MediaScanLogger(9));
    }

    /**
     * Trims the name and checks that the part before the last dot holds only letters, digits,
     * underscores, hyphens and spaces, and that the name contains one of the listed extensions
     * anywhere. For example "my memo.mp3" passes, "Memo.WAV" fails because only .MP3 has an
     * upper-case form, and "a.b.mp3" fails because its base "a.b" contains a dot.
     */
    public static boolean isValidFileName(String name) {
        if (name == null || name.trim().isEmpty()) {
            return false;
        }
        name = name.trim();
        // Without a dot the whole trimmed name is tested against the pattern.
        String nameWithoutExt = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        boolean isValidRegex = nameWithoutExt.matches("[a-zA-Z0-9_\\- ]+");
        boolean hasValidExtension = name.contains(".mp3") || name.contains(".wav") ||
                name.contains(".MP3") || name.contains(".m4a") ||
                name.contains(".aac") || name.contains(".amr");

        return isValidRegex && hasValidExtension;
    }


    public static boolean renameFile(Context context, File originalFile, String newFileName) {

        // A name not ending in .mp3 or .wav, in any case, gets .mp3 appended before validation, so
        // "memo" becomes "memo.mp3" while "memo.m4a" becomes "memo.m4a.mp3", whose base then fails
        // the pattern.
        if (!newFileName.toLowerCase().endsWith(".mp3") && !newFileName.toLowerCase().endsWith(".wav")) {
            newFileName += ".mp3";
        }
        if (!originalFile.exists()) {
            Toast.makeText(context, "Original file does not exist", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!isValidFileName(newFileName)) {
            Toast.makeText(context, "Invalid file name", Toast.LENGTH_SHORT).show();
            return false;
        }

        try {
            File directory = originalFile.getParentFile();
            if (directory == null || !directory.exists()) {
                Toast.makeText(context, "Cannot rename file", Toast.LENGTH_SHORT).show();
                return false;
            }

            // The renamed file stays in the original's directory, and an existing target is never
            // overwritten.
            File newFile = new File(directory, newFileName);
            if (newFile.exists()) {
                Toast.makeText(context, "File already exists", Toast.LENGTH_SHORT).show();
                return false;
            }

            // renameTo returns false rather than throwing when it cannot move the file; the
            // content is then copied in 1 KB chunks and the original deleted.
            boolean success = originalFile.renameTo(newFile);
            if (!success) {
                try {
                    try (FileInputStream in = new FileInputStream(originalFile);
                         FileOutputStream out = new FileOutputStream(newFile)) {
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = in.read(buffer)) > 0) {
                            out.write(buffer, 0, len);
                        }
                    }
                    // If the original cannot be deleted, the copy is removed so only the original
                    // remains, and success stays false, so the "Cannot rename file" branch runs.
                    success = originalFile.delete();
                    if (!success) {
                        newFile.delete();
                    }
                } catch (IOException e) {
                    // A partly written copy is removed before reporting failure.
                    newFile.delete();
                    Toast.makeText(context, "Failed to rename file", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            if (success) {
                // Scanning the new path lets the media index pick up the renamed file.
                MediaScannerConnection.scanFile(context, new String[]{newFile.getAbsolutePath()}, null, new MediaScanLogger(10));
                return true;
            } else {
                Toast.makeText(context, "Cannot rename file", Toast.LENGTH_SHORT).show();
                return false;
            }

        } catch (SecurityException e) {
            Log.e("RenameFile", "Security exception", e);
            Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show();
            return false;
        } catch (Exception e) {
            Toast.makeText(context, "Error renaming file", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Reports through the callback: true when deleted, false when not, and null when an exception
     * was thrown, so callers must handle three states.
     */
    public final void deleteFile(final Uri uri, final NotesCallback callback) {
        try {
            boolean isDeleted = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isDeleted = deleteMediaUri(uri);
            } else {
                // resolvePath falls back to uri.getPath(), which can be null.
                String resolvedPath = this.resolvePath(uri);
                if (resolvedPath != null) {
                    File file = new File(resolvedPath);
                    if (file.exists()) {
                        isDeleted = file.delete();
                    }
                } else {
                    isDeleted = false;
                }

            }
            callback.onResult(isDeleted);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(null);
        }

    }

    /**
     * Finds the audio row whose _data column matches the path resolved from the uri, then deletes
     * that row by its id; returns true only when at least one row was removed.
     */
    public final boolean deleteMediaUri(Uri uri) {
        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            String[] columns = new String[]{
                    MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_MODIFIED};

            Cursor cursor = null;
            try {
                String path = resolvePath(uri);
                // Backslashes are escaped first, then % and _, so the LIKE pattern matches those
                // characters literally and the escapes just added are not doubled; "rec_1%.mp3"
                // becomes "rec\_1\%.mp3".
                String[] selectionArgs = new String[]{path.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")};

                cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, MediaStore.Audio.Media.DATA + " LIKE ? ESCAPE '\\'", selectionArgs, null);

                // Only the first matching row is deleted.
                if (cursor != null && cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    Uri deleteUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.toString(id));
                    cursor.close();

                    try {
                        int rowsDeleted = contentResolver.delete(deleteUri, null, null);
                        return rowsDeleted > 0;
                    } catch (RecoverableSecurityException e) {
                        // When user consent is needed, the uri is stored in
                        // RecordingActivity.pendingFilePath and the system prompt is launched with
                        // request code 93; its result comes back to the activity's
                        // onActivityResult, and this call returns false.
                        RecordingActivity.pendingFilePath = String.valueOf(uri);
                        IntentSender intentSender = e.getUserAction().getActionIntent().getIntentSender();

                        // The context must be an Activity here; otherwise the cast throws and the
                        // outer handler returns false.
                        Activity activity = (Activity) context;
                        activity.startIntentSenderForResult(intentSender, 93, null, 0, 0, 0, null);
                        return false;
                    }
                } else {
                    return false;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the _data column of the first row the uri resolves to, and falls back to
     * uri.getPath() when the query gives no cursor, no such column or no rows;
     * RecordingStorage.resolvePath returns null in the last two cases.
     */
    public final String resolvePath(Uri uri) {
        String[] strArr = new String[]{"_data"};
        ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = contentResolver.query(uri, strArr, null, null, null);
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex("_data");
                if (columnIndex >= 0 && cursor.moveToFirst()) {
                    return cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /**
     * Renames the recording at RecordingActivity.pendingExportPath to
     * RecordingActivity.pendingTitle, parsing the path as a Uri on Android 10 and later and as a
     * file path before that; the callback gets false, not null, when an exception escapes.
     */
    public final void renameRecording(NotesCallback callback) {
        try {
            boolean isRenamed;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isRenamed = renameMediaUri(Uri.parse(RecordingActivity.pendingExportPath), RecordingActivity.pendingTitle);
            } else {
                File file = new File(RecordingActivity.pendingExportPath);
                isRenamed = RecordingFileManager.renameFile(context, file, RecordingActivity.pendingTitle);

            }
            callback.onResult(isRenamed);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(Boolean.FALSE);
        }
    }

    public final boolean renameMediaUri(Uri uri, String newTitle) {
        // The shared pendingTitle is changed in place, so "memo" stays "memo.mp3" for later
        // readers; a title already ending in .mp3 or .wav in any case is left alone.
        if (!RecordingActivity.pendingTitle.toLowerCase().endsWith(".mp3") && !RecordingActivity.pendingTitle.toLowerCase().endsWith(".wav")) {
            RecordingActivity.pendingTitle = RecordingActivity.pendingTitle + ".mp3";
        }
        // The display name gets the same default extension as the pending title
        if (newTitle != null && !newTitle.toLowerCase().endsWith(".mp3") && !newTitle.toLowerCase().endsWith(".wav")) {
            newTitle = newTitle + ".mp3";
        }

        File originalFile = new File(RecordingActivity.pendingExportPath);
        if (!originalFile.exists()) {
            Toast.makeText(context, "Original file does not exist", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!RecordingFileManager.isValidFileName(RecordingActivity.pendingTitle)) {
            Toast.makeText(context, "Invalid file name", Toast.LENGTH_SHORT).show();
            return false;
        }
        ContentResolver contentResolver;
        try {
            File directory = originalFile.getParentFile();
            if (directory == null || !directory.exists()) {
                Toast.makeText(context, "Cannot rename file", Toast.LENGTH_SHORT).show();
                return false;
            }

            File newFile = new File(directory, RecordingActivity.pendingTitle);
            if (newFile.exists()) {
                Toast.makeText(context, "File already exists", Toast.LENGTH_SHORT).show();
                return false;
            }

            contentResolver = context.getContentResolver();
        } catch (SecurityException e) {
            Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show();
            return false;
        } catch (Exception e) {
            Toast.makeText(context, "Error renaming file", Toast.LENGTH_SHORT).show();
            return false;
        }
        try {
            String[] columns = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.MIME_TYPE};
            String path = resolvePath(uri);
            String[] selectionArgs = new String[]{path};
            // Unlike deleteMediaUri, this matches the path by plain equality, so no escaping is
            // needed.
            Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, MediaStore.Audio.Media.DATA + "=?", selectionArgs, null);

            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return false;
            }

            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
            Uri audioUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.toString(id));
            cursor.close();

            // After the extension step newTitle ends in .mp3 or .wav, so the suffix from the last
            // dot maps to audio/mpeg or audio/wav ignoring case; a null newTitle throws here and
            // the outer handler returns false.
            String extension = newTitle.substring(newTitle.lastIndexOf('.'));
            String mimeType = null;
            if (extension.equalsIgnoreCase(".wav")) {
                mimeType = "audio/wav";
            } else if (extension.equalsIgnoreCase(".mp3")) {
                mimeType = "audio/mpeg";
            }
            ContentValues values = new ContentValues();
            // Only the row's display name and MIME type are updated, and the row is addressed by
            // its id.
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, newTitle);
            values.put(MediaStore.Audio.Media.MIME_TYPE, mimeType);
            try {
                int rowsUpdated = contentResolver.update(audioUri, values, null, null);
                return rowsUpdated > 0;
            } catch (RecoverableSecurityException e) {
                // When consent is needed, the uri string is written back to pendingExportPath and
                // the prompt is launched with request code 1000; the call returns false while it
                // is pending.
                RecordingActivity.pendingExportPath = String.valueOf(uri);
                IntentSender intentSender = e.getUserAction().getActionIntent().getIntentSender();
                Activity activity = (Activity) context;
                activity.startIntentSenderForResult(intentSender, 1000, null, 0, 0, 0, null);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
