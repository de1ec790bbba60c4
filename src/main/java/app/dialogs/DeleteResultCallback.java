package app.dialogs;

import android.app.Dialog;
import android.widget.PopupWindow;

import app.recording.RecordingsFragment;
import callbacks.NotesCallback;

/**
 * Kind 10: a recording's file was deleted from the recordings list; the delete dialog and its
 * popup close and the list is loaded again.
 */
public final class DeleteResultCallback implements NotesCallback {
    public final int kind;
    public final RecordingsFragment fragment;
    public final Dialog dialog;
    public final PopupWindow popupWindow;

    public DeleteResultCallback(int kind, RecordingsFragment fragment, Dialog dialog, PopupWindow popupWindow) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onResult(Object value) {
        dialog.dismiss();
        popupWindow.dismiss();
        RecordingsFragment.loadMusicItems(fragment.requireContext(), false);
    }
}
