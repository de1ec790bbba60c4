/*
 * Puts a window's alpha back to fully opaque when a popup closes, undoing the dimming applied when
 * it was shown. The mode sets how owner is cast: 0 expects a BackupRestoreActivity, and any other
 * value expects a RecordingsFragment, whose host activity's window is reset. If the owner and mode
 * don't match, the cast throws ClassCastException.
 */
package app.listeners2;

import app.recording.RecordingsFragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garmelio.audiomemosnotes.activities.settings.BackupRestoreActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    /**
     * Typed as Object so one listener class serves both owners; the mode field decides the cast.
     */
    public final Object owner;

    public PopupDismissListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final int mode;

    @Override
    public final void onDismiss() {
        switch (mode) {
            // Arrow cases don't fall through, so only one window is reset.
            case 0 -> {
                BackupRestoreActivity backupRestoreActivity = (BackupRestoreActivity) owner;
                WindowManager.LayoutParams layoutParams = backupRestoreActivity.getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                backupRestoreActivity.getWindow().setAttributes(layoutParams);
            }
            default -> {
                RecordingsFragment recordingsFragment = (RecordingsFragment) owner;
                WindowManager.LayoutParams layoutParams2 = recordingsFragment.getActivity().getWindow().getAttributes();
                layoutParams2.alpha = 1.0f;
                recordingsFragment.getActivity().getWindow().setAttributes(layoutParams2);
            }
        }
    }
}
