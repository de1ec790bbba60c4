/*
 * Runnable for the note editor: mode 0 submits a NoteSaveCallback to the saver's executor. Every
 * other mode closes the static loading dialog, hides the progress view and shows a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import common.ActivityViews;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;

public final class UiNoticeRunnable implements Runnable {

    public final int mode;

    public final AddEditNoteActivity activity;

    public UiNoticeRunnable(AddEditNoteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Only queues the save; the returned Future is dropped, so nothing here waits for
                // it.
                this.activity.noteSaver.executor.submit(new NoteSaveCallback(this.activity, 8));
                break;
            case 1:
                // Both the static loading dialog and the progress view must already exist here.
                AddEditNoteActivity.recorder.dismiss();
                ActivityViews.progressView.setVisibility(View.GONE);
                // Mode 1 reports the size limit with a fixed English message; the default uses the
                // translation_stopped string resource.
                Toast.makeText(this.activity, "Audio size must be less than 10 MB", Toast.LENGTH_SHORT).show();
                break;
            default:
                AddEditNoteActivity.recorder.dismiss();
                ActivityViews.progressView.setVisibility(View.GONE);
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.translation_stopped), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
