/*
 * Each save runs once on a worker thread. It first asks NotificationService to stop recording,
 * then moves the file and builds the MusicItem. Every result goes back to the fragment through the
 * handler: a kind-9 TaskRunnable with the item and file on success, or a SaveErrorRunnable
 * otherwise.
 */
package com.applovin.impl.mediation;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Handler;

import androidx.emoji2.text.TaskRunnable;

import app.listeners.MediaScanLogger;
import app.recording.RecordingFragment;
import app.recording.SaveErrorRunnable;

import com.garmelio.audiomemosnotes.services.NotificationService;

import dialogs.ProgressDialogHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import model.MusicItem;

import security.PasswordStore;

/**
 * Saves the recording from the save dialog on a worker thread (kind 3): stops the recorder, moves
 * the temporary file to <name>_<time>.<format> in the recordings folder, reads its duration and
 * hands the new item, with its category, to the main thread. Failures post the save-error toast.
 */
public final class SaveRecordingTask implements Runnable {
    public final int kind;
    public final RecordingFragment fragment;
    public final String name;
    public final String format;
    public final String tempPath;
    public final String category;
    public final Handler handler;
    public final ProgressDialogHelper dialog;

    public SaveRecordingTask(RecordingFragment fragment, String name, String format, String tempPath, String category, Handler handler, ProgressDialogHelper dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.name = name;
        this.format = format;
        this.tempPath = tempPath;
        this.category = category;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // requireContext runs outside the try, so a detached fragment throws here and no error
        // runnable is posted.
        Context context = fragment.requireContext();
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction("STOP_RECORDING");
        PasswordStore.startService(context, intent);
        File file = RecordingFragment.createVoiceRecordingFile(name, format);
        try {
            // A null target file or a failed rename posts the kind-0 error and leaves the
            // temporary file where it was.
            if (file == null || !new File(tempPath).renameTo(file)) {
                handler.post(new SaveErrorRunnable(fragment, dialog, 0));
                return;
            }
            // Once the move has happened, any exception posts the kind-1 error instead, and the
            // file stays in the recordings folder.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScanLogger(3));
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String durationText;
            try {
                retriever.setDataSource(file.getAbsolutePath());
                durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                // The retriever is released even when reading the metadata throws.
                retriever.release();
            }
            // The duration comes back as milliseconds in text, so "65000" gives 65000; missing
            // metadata gives 0.
            long duration = durationText == null ? 0 : Long.parseLong(durationText);
            Date now = new Date();
            // The date and time are the save moment, formatted as day, short month and year and as
            // 24-hour hours:minutes in the default locale.
            MusicItem musicItem = new MusicItem(file.getName(), file.getAbsolutePath(), new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(now), new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now), file.length(), duration, "", false, category, now.getTime(), false);
            handler.post(new TaskRunnable(9, fragment, musicItem, file));
            // Only the success path closes the progress dialog here; the error runnables are given
            // the dialog instead.
            dialog.dismiss();
        } catch (Exception e) {
            handler.post(new SaveErrorRunnable(fragment, dialog, 1));
        }
    }
}
