/*
 * Runs one of two save jobs picked by type. Type 0 runs a BackgroundTask of type 6 inside one
 * database transaction on the calling thread, then posts a null notes result to the main thread.
 * Any other type stops the recording service, moves the temporary recording to its final file and
 * reads its duration. It then hands a new MusicItem to the given handler and dismisses the
 * progress dialog whatever the outcome.
 */
package app.background;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.TaskRunnable;


import callbacks.NotesCallback;

import com.garmelio.audiomemosnotes.services.NotificationService;

import app.listeners.MediaScanLogger;
import app.recording.ErrorToastRunnable;
import app.recording.RecordingFragment;
import app.task.BackgroundTask;

import dialogs.ProgressDialogHelper;

import model.MusicItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.room.RoomDatabase;

import security.PasswordStore;

public final class SaveTask implements Runnable {

    /**
     * Selects the job. For type 0 the five arguments are cast to four Lists and a NotesCallback.
     * Otherwise they become three Strings (name, extension and temporary path), a Handler and a
     * ProgressDialogHelper.
     */
    public final int type;
    public final Object target;
    public final Object firstArgument;
    public final Object secondArgument;
    public final Object thirdArgument;
    public final Object fourthArgument;
    public final Object fifthArgument;

    public SaveTask(Object target, Object firstArgument, Object secondArgument, Object thirdArgument, Object fourthArgument, Object fifthArgument, int type) {
        this.type = type;
        this.target = target;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
        this.fourthArgument = fourthArgument;
        this.fifthArgument = fifthArgument;
    }

    @Override
    public final void run() {
        int taskType = this.type;
        Object fifthArgument = this.fifthArgument;
        Object fourthArgument = this.fourthArgument;
        Object thirdArgument = this.thirdArgument;
        Object secondArgument = this.secondArgument;
        Object firstArgument = this.firstArgument;
        Object target = this.target;
        switch (taskType) {
            case 0: {
                AppRepository appRepository = (AppRepository) target;
                List firstList = (List) firstArgument;
                List secondList = (List) secondArgument;
                List thirdList = (List) thirdArgument;
                List fourthList = (List) fourthArgument;
                NotesCallback notesCallback = (NotesCallback) fifthArgument;

                appRepository.getClass();
                BackgroundTask backgroundTask = new BackgroundTask(appRepository, firstList, secondList, thirdList, fourthList, 6);
                RoomDatabase database = appRepository.database;
                // The work done by BackgroundTask commits as one unit. If run() throws,
                // setTransactionSuccessful is skipped, endTransaction rolls the work back, and the
                // exception propagates without the callback being posted.
                database.beginTransaction();
                try {
                    backgroundTask.run();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The type-0 CallbackTask calls onNotesLoaded with null on the main thread, which
                // signals completion without passing any notes.
                new Handler(Looper.getMainLooper()).post(new CallbackTask(notesCallback, 0));
                return;
            }

            default: {
                RecordingFragment recordingFragment = (RecordingFragment) target;
                String name = (String) firstArgument;
                String extension = (String) secondArgument;
                String tempPath = (String) thirdArgument;
                Handler handler = (Handler) fourthArgument;
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) fifthArgument;

                recordingFragment.getClass();
                Intent intent = new Intent(recordingFragment.requireContext(), NotificationService.class);
                intent.setAction("STOP_RECORDING");
                // Asks NotificationService to stop recording before the temporary file is moved.
                PasswordStore.startService(recordingFragment.requireContext(), intent);

                File createVoiceRecordingFile = RecordingFragment.createVoiceRecordingFile(name, extension);
                try {
                    // renameTo returns false rather than throwing when the move fails. That case
                    // posts ErrorToastRunnable with 0.
                    if (new File(tempPath).renameTo(createVoiceRecordingFile)) {
                        // Asks MediaStore to index the new file, which the DispatchTask audio scan
                        // reads. The scan result goes only to MediaScanLogger.
                        MediaScannerConnection.scanFile(recordingFragment.requireContext(), new String[]{createVoiceRecordingFile.getAbsolutePath()}, null, new MediaScanLogger(4));
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        long duration = 0;
                        try {
                            mediaMetadataRetriever.setDataSource(createVoiceRecordingFile.getAbsolutePath());
                            // The duration is in milliseconds
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            // A missing duration leaves 0. A non-numeric value throws into the
                            // catch below.
                            if (extractMetadata != null) {
                                duration = Long.parseLong(extractMetadata);
                            }
                        } finally {
                            // Released even if setDataSource or the parsing fails.
                            mediaMetadataRetriever.release();
                        }
                        // Date and time use the default locale, lastModified is the current time
                        // in milliseconds, and size is the file's length in bytes after the move.
                        MusicItem musicItem = new MusicItem(createVoiceRecordingFile.getName(), createVoiceRecordingFile.getAbsolutePath(), new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()), new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()), createVoiceRecordingFile.length(), duration, "", false, "", System.currentTimeMillis(), false);
                        handler.post(new TaskRunnable(9, recordingFragment, musicItem, createVoiceRecordingFile));
                    } else {
                        handler.post(new ErrorToastRunnable(recordingFragment, 0));
                    }
                    // The dialog is dismissed here and again in the catch, so it closes on
                    // success, on a failed rename and on a caught exception.
                    progressDialogHelper.dismiss();
                    return;
                } catch (Exception e) {
                    progressDialogHelper.dismiss();
                    handler.post(new ErrorToastRunnable(recordingFragment, 1));
                    return;
                }
            }
        }
    }
}
