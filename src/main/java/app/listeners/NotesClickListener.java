/*
 * Click handler for the notes screen that picks its behaviour from the action code given at
 * construction. The actions cover editor focus, back navigation, permission requests, navigation
 * to the editor, settings or recording screens, select-all toggling, delete confirmation, sharing
 * and opening search. It reads and changes the activity's static binding, adapter, note list and
 * state flags. Most actions log an "AllNotes" analytics event naming the button first.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.tr1;
import com.google.api.gax.rpc.u_2;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.garmelio.audiomemosnotes.activities.settings.SettingActivity;

import adapters.NoteAdapter;
import app.ui.click.ButtonClickListener;
import constants.Permissions;
import model.NoteBundle;
import permissions.PermissionRequester;

import java.util.Set;

public final class NotesClickListener implements View.OnClickListener {
    /**
     * Picks the branch run by onClick, where 0 to 8 are explicit cases and every other value opens
     * search.
     */
    public final int action;
    public final NotesActivity activity;

    public NotesClickListener ( NotesActivity activity, int action ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick ( View view ) {
        int action = this.action;
        NotesActivity activity = this.activity;
        switch (action) {
            case 0:
                ((EditText) NotesActivity.binding.noteEditor).requestFocus();
                activity.showKeyboard((EditText) NotesActivity.binding.noteEditor);
                return;
            case 1:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                // Android 13 and later request a different permission set than older versions, and
                // both paths pass request code 2.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionRequester.requestPermissions(activity, Permissions.tiramisuPermissions, 2);
                    return;
                } else {
                    PermissionRequester.requestPermissions(activity, Permissions.legacyPermissions, 2);
                    return;
                }
            case 3:
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Add New Note");
                activity.analytics.logEvent("AllNotes", bundle);
                Intent intent = new Intent(activity, AddEditNoteActivity.class);
                // The shared static note state is cleared before the editor starts, and finish
                // then removes this screen from the back stack.
                NotesActivity.noteState = null;
                activity.startActivity(intent);
                activity.finish();
                return;
            case 4:
                Bundle settingsBundle = new Bundle();
                settingsBundle.putString("Button", "Settings");
                activity.analytics.logEvent("AllNotes", settingsBundle);
                activity.startActivity(new Intent(activity, SettingActivity.class));
                // Passing 0 for both animations turns off the transition when switching screens.
                activity.overridePendingTransition(0, 0);
                activity.finish();
                return;
            case 5:
                Bundle recordingBundle = new Bundle();
                recordingBundle.putString("Button", "Recording");
                activity.analytics.logEvent("AllNotes", recordingBundle);
                // The "isUnlock" preference is set to true before navigating and again just before
                // finishing.
                c_2.putBoolean(activity, "isUnlock", true);
                // binding and adapter are static, so search
                // text and selection are reset before leaving.
                if (((LinearLayout) NotesActivity.binding.cardContainer).getVisibility() == View.VISIBLE) {
                    ((EditText) NotesActivity.binding.noteEditor).setText("");
                    ((LinearLayout) NotesActivity.binding.leftPanel).setVisibility(View.VISIBLE);
                    ((LinearLayout) NotesActivity.binding.cardContainer).setVisibility(View.GONE);
                }
                // When dividerTop is visible, the selection is cleared, the panels and the select
                // icon are restored, and storagePermissionChecked is reset.
                if (((LinearLayout) NotesActivity.binding.dividerTop).getVisibility() == View.VISIBLE) {
                    NotesActivity.adapter.clearSelection();
                    ((LinearLayout) NotesActivity.binding.leftPanel).setVisibility(View.VISIBLE);
                    ((LinearLayout) NotesActivity.binding.dividerTop).setVisibility(View.GONE);
                    ((ImageView) NotesActivity.binding.progressIndicator).setImageResource(R.drawable.select);
                    NotesActivity.storagePermissionChecked = false;
                }
                Intent recordingIntent = new Intent(activity, RecordingActivity.class);
                activity.startActivity(recordingIntent);
                activity.overridePendingTransition(0, 0);
                c_2.putBoolean(activity, "isUnlock", true);
                activity.finish();
                return;
            case 6:
                Bundle selectAllBundle = new Bundle();
                selectAllBundle.putString("Button", "Select All");
                activity.analytics.logEvent("AllNotes", selectAllBundle);
                // scanInProgress holds the toggle state: when false, every note is selected and
                // the flag is set, and when true, the selection is cleared and the flag is reset.
                if (!activity.scanInProgress) {
                    ((ImageView) NotesActivity.binding.progressIndicator).setImageResource(R.drawable.sellect_all);
                    NoteAdapter noteAdapter = NotesActivity.adapter;
                    int index = 0;
                    // Adds every position from 0 to size - 1, so 3 notes give {0, 1, 2}. Positions
                    // that were already selected are not duplicated because the selection is a
                    // Set.
                    while (index < noteAdapter.notes.size()) {
                       ((Set) noteAdapter.selectedItems).add(index);
                       index++;
                    }
                    noteAdapter.notifyDataSetChanged();
                    ((u_2) noteAdapter.selectionListener).onSelectionChanged(((Set) noteAdapter.selectedItems).size());
                    activity.scanInProgress = true;
                    return;
                }
                ((ImageView) NotesActivity.binding.progressIndicator).setImageResource(R.drawable.select);
                NotesActivity.adapter.clearSelection();
                activity.scanInProgress = false;
                return;
            case 7:
                Bundle deleteBundle = new Bundle();
                deleteBundle.putString("Button", "Delete Notes");
                activity.analytics.logEvent("AllNotes", deleteBundle);
                Set<Integer> deleteSelection = NotesActivity.adapter.selectedItems;
                // With nothing selected, a toast asks the user to pick a note instead of opening
                // the dialog.
                if (deleteSelection.size() != 0) {
                    Dialog dialog = new Dialog(activity);
                    tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_delete, false, -1, -2));
                    View deleteButton = dialog.findViewById(R.id.tvDelete);
                    View cancelButton = dialog.findViewById(R.id.tvCancel);
                    View nameView = dialog.findViewById(R.id.tvName);
                    ((TextView) dialog.findViewById(R.id.tvTitle)).setText(R.string.are_you_sure);
                    nameView.setVisibility(View.GONE);
                    // The delete listener receives the live selection set and the dialog, while
                    // cancel gets a ButtonClickListener with the same dialog.
                    deleteButton.setOnClickListener(new DialogClickListener(activity, deleteSelection, dialog, 4));
                    cancelButton.setOnClickListener(new ButtonClickListener(dialog, 9));
                    dialog.show();
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.please_select_note), Toast.LENGTH_SHORT).show();
                return;
            case 8:
                Bundle shareBundle = new Bundle();
                shareBundle.putString("Button", "Share Note");
                activity.analytics.logEvent("AllNotes", shareBundle);
                Set<Integer> shareSelection = NotesActivity.adapter.selectedItems;
                if (shareSelection.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    // Positions are visited in the set's iteration order and index into
                    // NotesActivity.notes, so each must be valid in that list. A selection {0}
                    // whose note has title "A" and content "B" appends "Title: A\nDescription:
                    // B\n\n".
                    for (Integer position : shareSelection) {
                        builder.append("Title: ").append(((NoteBundle) NotesActivity.notes.get(position.intValue())).note.title).append("\nDescription: ").append(((NoteBundle) NotesActivity.notes.get(position.intValue())).note.content).append("\n\n");
                    }
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.TEXT", builder.toString());
                    // A chooser lets the user pick the app that receives the plain-text SEND
                    // intent.
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_note_using)));
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.please_select_note), Toast.LENGTH_SHORT).show();
                return;
            // Hides the left panel and shows the search card, then focuses the editor and raises
            // the keyboard.
            default:
                Bundle searchBundle = new Bundle();
                searchBundle.putString("Button", "Search Note");
                activity.analytics.logEvent("AllNotes", searchBundle);
                ((LinearLayout) NotesActivity.binding.leftPanel).setVisibility(View.GONE);
                ((LinearLayout) NotesActivity.binding.cardContainer).setVisibility(View.VISIBLE);
                ((EditText) NotesActivity.binding.noteEditor).requestFocus();
                activity.showKeyboard((EditText) NotesActivity.binding.noteEditor);
                return;
        }
    }
}
