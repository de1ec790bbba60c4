/*
 * Handles the two actions of a popup tied to one AudioFileBackup. Mode 0 shares the file through a
 * FileProvider content URI and closes the popup. Any other mode logs an analytics event and opens
 * a confirmation dialog, whose buttons pass the same popup on to DialogActionClickListener or
 * DismissClickListener.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import model.AudioFileBackup;
import utils.ViewUtils;

import com.google.android.gms.internal.ads.tr1;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;

import java.io.File;

public final class ShareOrDeleteClickListener implements View.OnClickListener {

    public final int mode;

    public final AudioFileBackup note;

    public final AddEditNoteActivity activity;

    public final PopupWindow window;

    public ShareOrDeleteClickListener(AddEditNoteActivity addEditNoteActivity, AudioFileBackup audioFileBackup, PopupWindow popupWindow, int i) {
        this.mode = i;
        this.activity = addEditNoteActivity;
        this.note = audioFileBackup;
        this.window = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AddEditNoteActivity addEditNoteActivity = this.activity;
                addEditNoteActivity.getClass();
                File file = new File(this.note.path);
                if (file.exists()) {
                    // The authority is the package name plus ".fileprovider" and must match a
                    // provider declared for this app; FileProvider.getUriForFile throws
                    // IllegalArgumentException for a file outside its configured paths.
                    Uri uri = FileProvider.getUriForFile(addEditNoteActivity, addEditNoteActivity.getPackageName() + ".fileprovider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("audio/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The read-URI grant lets the receiving app read
                    // the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    addEditNoteActivity.startActivity(Intent.createChooser(intent, addEditNoteActivity.getString(R.string.share_music_file)));
                } else {
                    Toast.makeText(addEditNoteActivity, R.string.audio_file_not_found, Toast.LENGTH_SHORT).show();
                }
                // The popup is dismissed whether or not the file existed.
                this.window.dismiss();
                break;
            default:
                PopupWindow popupWindow = this.window;
                AddEditNoteActivity addEditNoteActivity2 = this.activity;
                AudioFileBackup audioFileBackup = this.note;
                addEditNoteActivity2.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Delete Audio");
                // The event is logged before the dialog is built, so a click that ends in cancel
                // is still counted.
                addEditNoteActivity2.analytics.logEvent("AddEditNotes", bundle);
                Dialog dialog = new Dialog(addEditNoteActivity2);
                // Not cancelable, so the back key cannot close it; only the delete or cancel
                // button can, and both of those listeners are given the popup as well.
                dialog.setCancelable(false);
                tr1.setWindowBackground(0, ViewUtils.setDialogContent(dialog, R.layout.dialog_delete, -1, -2));
                TextView textView = (TextView) dialog.findViewById(R.id.tvDelete);
                TextView textView2 = (TextView) dialog.findViewById(R.id.tvCancel);
                ((TextView) dialog.findViewById(R.id.tvName)).setText(audioFileBackup.name);
                // Mode 1 deletes through the activity's recorderHelper and leaves closing the
                // dialog and popup to its callback.
                textView.setOnClickListener(new DialogActionClickListener(addEditNoteActivity2, audioFileBackup, dialog, popupWindow, 1));
                // Mode 2 dismisses the dialog and then the popup.
                textView2.setOnClickListener(new DismissClickListener(dialog, popupWindow, 2));
                dialog.show();
                break;
        }
    }
}
