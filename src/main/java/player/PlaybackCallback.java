package player;

import android.app.Dialog;
import android.widget.PopupWindow;

import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;

import callbacks.NotesCallback;

/**
 * Kind 9: the player's recording was deleted; the delete dialog and its popup close and the
 * player leaves, since its file is gone.
 */
public final class PlaybackCallback implements NotesCallback {
    public final int kind;
    public final PlayerActivity activity;
    public final Dialog dialog;
    public final PopupWindow popupWindow;

    public PlaybackCallback(int kind, PlayerActivity activity, Dialog dialog, PopupWindow popupWindow) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onResult(Object value) {
        dialog.dismiss();
        popupWindow.dismiss();
        activity.goBack();
    }
}
