/*
 * Keeps at most one dialog on screen: show dismisses any showing one before building a new one,
 * and showLoading and stop pass straight to show and dismiss.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garmelio.audiomemosnotes.R;

/**
 * A non-cancelable progress dialog with a message, shown while files are saved, deleted or
 * backed up.
 */
public final class ProgressDialogHelper {
    public final Context context;
    public AlertDialog dialog;

    public ProgressDialogHelper(Context context) {
        this.context = context;
    }

    public final void show(String message) {
        // Dismissing first keeps a second call from stacking a new dialog over one still shown;
        // the field then points at the new dialog.
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog_loading, null);
        ((TextView) view.findViewById(R.id.progress_message)).setText(message);
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public final void showLoading(String message) {
        show(message);
    }

    public final void dismiss() {
        // The field is null before the first show, and a dialog that is no longer showing is
        // skipped, so calling this twice or before show does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void stop() {
        dismiss();
    }
}
