/*
 * Starts the trim once the user confirms the save dialog: it closes the dialog, shows a loading
 * indicator and hands the extraction and file writing to the executor as a TrimTask. The name
 * field, format spinner, millisecond range and handler captured at construction are passed on
 * unchanged. The task therefore reads the name and format when it runs, not when the dialog was
 * built.
 */
package app.player.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;

import java.util.concurrent.ExecutorService;

public final class TrimConfirmListener implements View.OnClickListener {
    public final TrimAudioActivity activity;
    public final Dialog dialog;
    public final ExecutorService executor;
    public final EditText nameInput;
    public final Context context;
    /**
     * Start and end of the selection in milliseconds, as computed from the trim handles and the
     * player's duration.
     */
    public final long startMs;
    public final long endMs;
    public final Spinner formatSpinner;
    public final Handler handler;

    public TrimConfirmListener(TrimAudioActivity activityRef, Dialog dialog, ExecutorService executor, EditText nameInput, TrimAudioActivity context, long startMs,
                               long endMs, Spinner spinnerFormat, Handler handler) {
        this.activity = activityRef;
        this.dialog = dialog;
        this.executor = executor;
        this.nameInput = nameInput;
        this.context = context;
        this.startMs = startMs;
        this.endMs = endMs;
        this.formatSpinner = spinnerFormat;
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        EditText nameInput = this.nameInput;
        Context context = this.context;
        long startMs = this.startMs;
        long endMs = this.endMs;
        Spinner formatSpinner = this.formatSpinner;
        Handler handler = this.handler;
        TrimAudioActivity trimAudioActivity = this.activity;
        // Throws NullPointerException right away if no activity was given, before the dialog is
        // dismissed.
        trimAudioActivity.getClass();
        this.dialog.dismiss();
        trimAudioActivity.eventTracker.showLoading("Loading...");
        TrimTask trimTask = new TrimTask(trimAudioActivity, nameInput, context, startMs, endMs, formatSpinner, handler);
        // Running on the executor keeps the extraction off the thread that delivered the click.
        executor.execute(trimTask);
    }
}
