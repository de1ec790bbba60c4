/*
 * The completion layout is inflated once in the constructor and wrapped in a non-cancelable
 * AlertDialog; messageView points into that same view, so text set on it later shows in the
 * dialog.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garmelio.audiomemosnotes.R;

/**
 * The "transcription completed" dialog of the note screens, built once; callers set its message
 * and show it.
 */
public final class CompleteProgressDialog {
    public final Dialog dialog;
    public final TextView messageView;

    public CompleteProgressDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog_complete_voice_to_text, null);
        messageView = view.findViewById(R.id.progress_message);
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        // The window exists only after create(), so the background is cleared here, leaving the
        // layout's own drawing as the frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
