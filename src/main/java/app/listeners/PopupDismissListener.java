/*
 * Restores the editor window to full opacity when a popup closes, undoing the 0.7 alpha dim that
 * NoteActionClickListener applies when it opens the more-options popup. Kind 0 and every other
 * kind do the same thing: read the window attributes, set alpha to 1.0 and write them back.
 */
package app.listeners;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final AddEditNoteActivity activity;

    public PopupDismissListener(AddEditNoteActivity addEditNoteActivity, int i) {
        this.kind = i;
        this.activity = addEditNoteActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int i = this.kind;
        AddEditNoteActivity activity = this.activity;
        switch (i) {
            case 0:
                // The attributes have to be written back with setAttributes; changing the returned
                // object alone does not update the window.
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.alpha = 1.0f;
                activity.getWindow().setAttributes(attributes);
                return;
            default:
                WindowManager.LayoutParams attributes2 = activity.getWindow().getAttributes();
                attributes2.alpha = 1.0f;
                activity.getWindow().setAttributes(attributes2);
                return;
        }
    }
}
