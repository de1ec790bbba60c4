package app.base;

import android.content.DialogInterface;

/**
 * What a list dialog was built with: the listener told of the clicked row, and whether the dialog
 * stays open after a click.
 */
public final class DialogParams {
    public DialogInterface.OnClickListener itemClickListener;
    public boolean keepOpen;
}
