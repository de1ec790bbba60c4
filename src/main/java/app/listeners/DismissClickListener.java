/*
 * Cancel-button handler that keeps only its mode and the two windows in final fields and reads
 * nothing else, so one instance serves every click on the button it is attached to.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;


import com.garmelio.audiomemosnotes.callerInfo.AfterCallFragment;

/**
 * Closes a dialog together with the popup it came from. Mode 1 closes the popup first and every
 * other mode closes the dialog first.
 */
public final class DismissClickListener implements View.OnClickListener {

    /**
     * Only the value 1 changes behaviour; 0, 2 to 6 and every other value reach the same
     * dialog-then-popup order.
     */
    public final int mode;

    public final Dialog dialog;

    public final PopupWindow popup;

    /**
     * The caller picks the mode; the delete dialog in ShareOrDeleteClickListener passes 2.
     */
    public DismissClickListener(Dialog dialog, PopupWindow window, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.popup = window;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                this.popup.dismiss();
                break;
            case 1:
                this.popup.dismiss();
                this.dialog.dismiss();
                break;
            case 2:
                this.dialog.dismiss();
                this.popup.dismiss();
                break;
            case 3:
                this.dialog.dismiss();
                this.popup.dismiss();
                break;
            case 4:
                this.dialog.dismiss();
                this.popup.dismiss();
                break;
            case 5:
                this.dialog.dismiss();
                this.popup.dismiss();
                break;
            case 6:
                this.dialog.dismiss();
                this.popup.dismiss();
                break;
            default:
                this.dialog.dismiss();
                this.popup.dismiss();
                break;
        }
    }

    /**
     * Here the popup comes first in the arguments, and the mode is fixed at 1, the only
     * popup-first branch.
     */
    public DismissClickListener(PopupWindow window, Dialog dialog) {
        this.mode = 1;
        this.popup = window;
        this.dialog = dialog;
    }
}
