/*
 * Delivers a finished transcription into the note editor in two steps, each run as this Runnable.
 * Kind 0 stops the shared recorder, hides the progress view, and shows the completion dialog held
 * in the activity's storageHelper. It then posts a kind 1 copy of itself, with the same text and
 * title, to run 2000 ms later. Kind 1, or any other kind, adds "title :" and the text to the note
 * content, then closes that dialog if it is still showing.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;

import android.view.View;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;

import common.ActivityViews;
import dialogs.CompleteProgressDialog;
import utils.ViewUtils;

import java.util.Locale;

public final class TranscriptionResultTask implements Runnable {
    public final String text;
    public final int kind;
    public final AddEditNoteActivity activity;
    public final String title;

    public TranscriptionResultTask(AddEditNoteActivity addEditNoteActivity, String text, String title, int i) {
        this.kind = i;
        this.activity = addEditNoteActivity;
        this.text = text;
        this.title = title;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String title = this.title;
        String text = this.text;
        AddEditNoteActivity addEditNoteActivity = this.activity;
        switch (i) {
            case 0:
                // Shows the completion message, then appends the result to the note shortly after
                addEditNoteActivity.getClass();
                AddEditNoteActivity.recorder.stop();
                ActivityViews.progressView.setVisibility(View.GONE);
                CompleteProgressDialog completeProgressDialog = addEditNoteActivity.storageHelper;
                String string = addEditNoteActivity.getString(R.string.transcription_completed);
                completeProgressDialog.messageView.setText(string);
                completeProgressDialog.dialog.show();
                // new Handler() binds to the calling thread's looper, so kind 0 has to run on a
                // thread that has one, such as the main thread. The delay keeps the completion
                // message on screen for two seconds.
                new Handler().postDelayed(new TranscriptionResultTask(addEditNoteActivity, text, title, 1), 2000L);
                return;
            default:
                addEditNoteActivity.getClass();
                // When the "Show_Language_Panel" preference is true, the text is upper-cased in
                // the default locale; empty or null text is left unchanged.
                if (com.bumptech.glide.c_2.getBoolean(addEditNoteActivity, "Show_Language_Panel", false) && !TextUtils.isEmpty(text)) {
                    text = text.toUpperCase(Locale.getDefault());
                }
                // Empty content becomes just the new block: title "Memo 1" and text "hi" give
                // "Memo 1 :\nhi". Existing content keeps its text, followed by a blank line and
                // then the block.
                if (ViewUtils.isEmpty(addEditNoteActivity.binding.tvNoteContent)) {
                    addEditNoteActivity.binding.tvNoteContent.setText(title + " :\n" + text);
                } else {
                    addEditNoteActivity.binding.tvNoteContent.setText(addEditNoteActivity.binding.tvNoteContent.getText().toString() + "\n\n" + title + " :\n" + text);
                }
                Dialog dialog = addEditNoteActivity.storageHelper.dialog;
                // The check skips a dialog that is already closed, for example one the user
                // dismissed during the two-second delay.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
