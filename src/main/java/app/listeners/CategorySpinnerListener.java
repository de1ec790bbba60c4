/*
 * Spinner listener for the category pickers of five screens. When the user selects the final entry
 * it opens the add-category dialog; any other selection is left to the spinner. kind picks the
 * owner's type, where the dialog's context comes from, and the codes handed to the cancel and save
 * listeners. The save listener receives this object together with the text field, the spinner and
 * the dialog, so the owner and category list reach it through the public fields here.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.internal.ads.tr1;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;
import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;

import app.recording.DialogDismissListener;
import app.recording.RecordingFragment;
import app.recording.RecordingsFragment;
import app.ui.click.ButtonClickListener;

import java.util.List;

public final class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 is the note editor, 1 the player, 2 the trim screen, 3 the recordings list fragment, and
     * any other value the recording fragment.
     */
    public final int kind;
    public final Object owner;
    /**
     * Only its size is read here, so it needs the same entry count as the spinner's adapter for
     * the last-position check to match the add entry.
     */
    public final List categories;
    public final Spinner categorySpinner;

    public CategorySpinnerListener(Object owner, List list, Spinner spinner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.categories = list;
        this.categorySpinner = spinner;
    }

    // The last entry of the list opens a dialog for adding a new category
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        final int kind = this.kind;
        Object owner = this.owner;
        final List list = this.categories;
        switch (kind) {
            case 0:
                // Example: with four entries only position 3 opens the dialog; with an empty list
                // the target is -1 and no position ever matches.
                if (position == list.size() - 1) {
                    Dialog dialog = new Dialog(((AddEditNoteActivity) owner));
                    // setupDialog's return value feeds setWindowBackground, so setup runs before
                    // the background is applied.
                    tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_add_category, false, -1, -2));
                    final EditText etCategory = (EditText) dialog.findViewById(R.id.tvEdit);
                    final TextView tvSave = (TextView) dialog.findViewById(R.id.tvSave);
                    ((TextView) dialog.findViewById(R.id.tvCancel)).setOnClickListener(new ButtonClickListener(dialog, 8));
                    tvSave.setOnClickListener(new DialogActionClickListener(this, etCategory, this.categorySpinner, dialog, 2));
                    dialog.show();
                }
                return;
            case 1:
                if (position == list.size() - 1) {
                    Dialog dialog = new Dialog(((PlayerActivity) owner));
                    tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_add_category, false, -1, -2));
                    final EditText etCategory = (EditText) dialog.findViewById(R.id.tvEdit);
                    final TextView tvSave = (TextView) dialog.findViewById(R.id.tvSave);
                    ((TextView) dialog.findViewById(R.id.tvCancel)).setOnClickListener(new ButtonClickListener(dialog, 11));
                    tvSave.setOnClickListener(new DialogActionClickListener(this, etCategory, this.categorySpinner, dialog, 3));
                    dialog.show();
                }
                return;
            case 2:
                if (position == list.size() - 1) {
                    Dialog dialog = new Dialog(((TrimAudioActivity) owner));
                    tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_add_category, false, -1, -2));
                    final EditText etCategory = (EditText) dialog.findViewById(R.id.tvEdit);
                    final TextView tvSave = (TextView) dialog.findViewById(R.id.tvSave);
                    ((TextView) dialog.findViewById(R.id.tvCancel)).setOnClickListener(new ButtonClickListener(dialog, 14));
                    tvSave.setOnClickListener(new DialogActionClickListener(this, etCategory, this.categorySpinner, dialog, 4));
                    dialog.show();
                }
                return;
            case 3:
                if (position == list.size() - 1) {
                    // Fragments supply context through requireContext, which throws
                    // IllegalStateException if the fragment is not attached.
                    Dialog dialog = new Dialog(((RecordingsFragment) owner).requireContext());
                    tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_add_category, false, -1, -2));
                    final EditText etCategory = (EditText) dialog.findViewById(R.id.tvEdit);
                    final TextView tvSave = (TextView) dialog.findViewById(R.id.tvSave);
                    ((TextView) dialog.findViewById(R.id.tvCancel)).setOnClickListener(new ButtonClickListener(dialog, 29));
                    tvSave.setOnClickListener(new DialogActionClickListener(this, etCategory, this.categorySpinner, dialog, 9));
                    dialog.show();
                }
                return;
            default:
                if (position == list.size() - 1) {
                    Dialog dialog = new Dialog(((RecordingFragment) owner).requireContext());
                    tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_add_category, false, -1, -2));
                    final EditText etCategory = (EditText) dialog.findViewById(R.id.tvEdit);
                    final TextView tvSave = (TextView) dialog.findViewById(R.id.tvSave);
                    ((TextView) dialog.findViewById(R.id.tvCancel)).setOnClickListener(new DialogDismissListener(dialog, 1));
                    tvSave.setOnClickListener(new DialogActionClickListener(this, etCategory, this.categorySpinner, dialog, 11));
                    dialog.show();
                }
                return;
        }
    }

    /**
     * Nothing to do when the selection clears; the dialog opens only on an explicit pick of the
     * last entry.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
