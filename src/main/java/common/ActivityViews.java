package common;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garmelio.audiomemosnotes.R;

/**
 * The "transcribing" progress dialog of the note screens. Its content view is kept in the static
 * loadingView (also called progressView), which callers hide when the work ends.
 */
public final class ActivityViews {
    public static View loadingView;
    public static View progressView;

    public final Context context;
    public AlertDialog dialog;

    public ActivityViews(Context context) {
        this.context = context;
    }

    public final void show(String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog_voice_to_text, null);
        ((TextView) view.findViewById(R.id.progress_message)).setText(message);
        loadingView = view;
        progressView = view;
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public final void stop() {
        dismiss();
    }

    public final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
