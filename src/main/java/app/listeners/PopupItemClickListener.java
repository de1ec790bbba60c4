/*
 * Carries out the entries of the note editor's more-options popup: kind 0 opens a dialog to set or
 * edit the note's category, kind 1 shares the note text, and any other kind opens a delete
 * confirmation. The popup window is passed in so each path can close it, either directly when
 * sharing or through the dialog listeners handed the popup for category and delete. The category
 * path reads the current note from the static NotesActivity.noteState and the list of categories
 * from the activity's audioHelper.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.tr1;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;

import app.base.ColoredSpinnerAdapter;
import model.NoteBundle;

import java.util.List;

public final class PopupItemClickListener implements View.OnClickListener {
    public final int kind;
    public final AddEditNoteActivity activity;
    public final PopupWindow popup;

    public PopupItemClickListener(AddEditNoteActivity addEditNoteActivity, PopupWindow popupWindow, int i) {
        this.kind = i;
        this.activity = addEditNoteActivity;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        PopupWindow popupWindow = this.popup;
        AddEditNoteActivity addEditNoteActivity = this.activity;
        switch (i) {
            case 0:
                addEditNoteActivity.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Edit Category Dialog");
                addEditNoteActivity.analytics.logEvent("AddEditNotes", bundle);
                Dialog dialog = new Dialog(addEditNoteActivity);
                tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_category, false, -1, -2));
                TextView textView = (TextView) dialog.findViewById(R.id.tvTitle);
                TextView textView2 = (TextView) dialog.findViewById(R.id.tvSave);
                TextView textView3 = (TextView) dialog.findViewById(R.id.tvCancel);
                Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner);
                // A note whose category is the "Select" placeholder or empty gets the "set
                // category" title, and any other category gets "edit". When noteState is null, the
                // title keeps the layout's text.
                NoteBundle noteBundle = NotesActivity.noteState;
                if (noteBundle != null) {
                    if (noteBundle.note.category.equals("Select") || NotesActivity.noteState.note.category.equals("")) {
                        textView.setText(addEditNoteActivity.getString(R.string.set_category));
                    } else {
                        textView.setText(addEditNoteActivity.getString(R.string.edit_tag));
                    }
                }
                // The same category list is given to the adapter for display and to the selection
                // listener, so positions in both line up.
                List<String> categories = addEditNoteActivity.audioHelper.loadCategories();
                ArrayAdapter coloredSpinnerAdapter = new ColoredSpinnerAdapter(addEditNoteActivity, addEditNoteActivity, categories, categories, 1);
                coloredSpinnerAdapter.setDropDownViewResource(17367049);
                spinner.setAdapter(coloredSpinnerAdapter);
                spinner.setOnItemSelectedListener(new CategorySpinnerListener(addEditNoteActivity, categories, spinner, 0));
                // The current category is preselected. indexOf returns -1 when the note's category
                // is not in the loaded list, and then the spinner keeps its default first
                // position.
                NoteBundle noteBundle2 = NotesActivity.noteState;
                if (noteBundle2 != null) {
                    int indexOf = categories.indexOf(noteBundle2.note.category);
                    if (indexOf != -1) {
                        spinner.setSelection(indexOf);
                    }
                }
                // Cancel closes both the dialog and the popup. Save hands the spinner to
                // DialogActionClickListener, which reads the chosen category from it.
                textView3.setOnClickListener(new DismissClickListener(popupWindow, dialog));
                textView2.setOnClickListener(new DialogActionClickListener(addEditNoteActivity, spinner, popupWindow, dialog));
                dialog.show();
                return;
            case 1:
                // Sharing needs note content, but the title may be empty. Title "Shopping" and
                // note "milk" send "Shopping\n\nmilk".
                String note = addEditNoteActivity.binding.tvNoteContent.getText().toString();
                String title = addEditNoteActivity.binding.tvTitle.getText().toString();
                if (!note.isEmpty()) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", title + "\n\n" + note);
                    addEditNoteActivity.startActivity(Intent.createChooser(intent, addEditNoteActivity.getString(R.string.share_note_using)));
                } else {
                    Toast.makeText(addEditNoteActivity, addEditNoteActivity.getString(R.string.please_add_your_note), Toast.LENGTH_SHORT).show();
                }
                // The popup closes whether the share chooser opened or the toast was shown.
                popupWindow.dismiss();
                return;
            default:
                addEditNoteActivity.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("Button", "Delete Note Dialog");
                addEditNoteActivity.analytics.logEvent("AddEditNotes", bundle2);
                Dialog dialog2 = new Dialog(addEditNoteActivity);
                tr1.setWindowBackground(0, tr1.setupDialog(dialog2, R.layout.dialog_delete, false, -1, -2));
                TextView textView4 = (TextView) dialog2.findViewById(R.id.tvDelete);
                TextView textView5 = (TextView) dialog2.findViewById(R.id.tvCancel);
                // The delete dialog's name line is hidden, leaving only the "are you sure" title
                // and the two buttons.
                TextView textView6 = (TextView) dialog2.findViewById(R.id.tvName);
                ((TextView) dialog2.findViewById(R.id.tvTitle)).setText(R.string.are_you_sure);
                textView6.setVisibility(View.GONE);
                // DialogClickListener kind 2 gets both the dialog and the popup so it can close
                // them after deleting.
                textView4.setOnClickListener(new DialogClickListener(addEditNoteActivity, dialog2, popupWindow, 2));
                textView5.setOnClickListener(new DismissClickListener(dialog2, popupWindow, 0));
                dialog2.show();
                return;
        }
    }
}
