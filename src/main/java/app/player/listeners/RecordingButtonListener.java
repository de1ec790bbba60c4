/*
 * Handles the toolbar and selection buttons of the recordings screen by index. 0 opens search, 1
 * clears or closes it, 2 and 3 open notes and settings, 4 toggles select-all, 5 asks before
 * deleting, 6 shares, and any other value acts as back. The branches work on static shared state:
 * RecordingActivity.binding for the views, RecordingsFragment.audioAdapter for the list, and
 * AudioAdapter.selectedPositions, a set of list indexes. The activity's isLoading field serves as
 * the select-all toggle. It is set to false whenever selection mode is left, so the next
 * select-all tap selects again.
 */
package app.player.listeners;

import app.ui.adapters.AudioAdapter;
import app.recording.RecordingsFragment;
import app.listeners.DialogClickListener;
import app.ui.click.ButtonClickListener;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.tr1;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.garmelio.audiomemosnotes.activities.settings.SettingActivity;

import model.MusicItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class RecordingButtonListener implements View.OnClickListener{

    /**
     * The button index is fixed at construction; values with no case of their own fall to the back
     * action.
     */
    public final int index;
    public final RecordingActivity activity;

    public RecordingButtonListener(RecordingActivity recordingActivity, int i) {
        this.index = i;
        this.activity = recordingActivity;
    }

    @Override
    public final void onClick(View view) {
        RecordingActivity recordingActivity = this.activity;
        switch (this.index) {
            default:
                // Going through the back dispatcher lets registered back callbacks handle the
                // press before the default behaviour.
                recordingActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                recordingActivity.getClass();
                // Closing takes two steps. With text present, a tap only empties the box; with the
                // box empty, a tap hides the keyboard and closes search. For example, after typing
                // memo, the first tap clears it and the second closes search.
                if (RecordingActivity.binding.searchInput.getText().toString().equals("")) {
                    EditText editText = RecordingActivity.binding.searchInput;
                    if (editText != null) {
                        ((InputMethodManager) recordingActivity.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                    RecordingActivity.binding.searchLayout.setVisibility(View.GONE);
                    // The title bar comes back only when the selection bar is not showing, so the
                    // selection bar stays in front.
                    if (RecordingActivity.binding.selectionLayout.getVisibility() != View.VISIBLE) {
                        RecordingActivity.binding.titleLayout.setVisibility(View.VISIBLE);
                    }
                    RecordingActivity.binding.titleView.setVisibility(View.VISIBLE);
                    return;
                }
                RecordingActivity.binding.searchInput.setText("");
                return;
            case 3:
                recordingActivity.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Settings");
                recordingActivity.analytics.logEvent("Home", bundle);
                // Search and selection mode are ended before leaving, so the screen is in its
                // plain state when the user returns.
                if (RecordingActivity.binding.searchLayout.getVisibility() == View.VISIBLE) {
                    RecordingActivity.resetSearch();
                }
                if (RecordingActivity.binding.selectionLayout.getVisibility() == View.VISIBLE) {
                    RecordingsFragment.audioAdapter.clearSelection();
                    RecordingActivity.binding.titleLayout.setVisibility(View.VISIBLE);
                    RecordingActivity.binding.selectionLayout.setVisibility(View.GONE);
                    RecordingActivity.binding.selectAllIcon.setImageResource(R.drawable.select);
                    // Both flags are reset together with the views, so select-all and search start
                    // fresh.
                    recordingActivity.isLoading = false;
                    RecordingActivity.isSearchMode = false;
                }
                recordingActivity.startActivity(new Intent(recordingActivity, SettingActivity.class));
                // Zero animation resources make the screen switch happen with no transition.
                recordingActivity.overridePendingTransition(0, 0);
                return;
            case 2:
                recordingActivity.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("Button", "Notes");
                recordingActivity.analytics.logEvent("Home", bundle2);
                // This is the same cleanup as the settings button, done before opening notes.
                if (RecordingActivity.binding.searchLayout.getVisibility() == View.VISIBLE) {
                    RecordingActivity.resetSearch();
                }
                if (RecordingActivity.binding.selectionLayout.getVisibility() == View.VISIBLE) {
                    RecordingsFragment.audioAdapter.clearSelection();
                    RecordingActivity.binding.titleLayout.setVisibility(View.VISIBLE);
                    RecordingActivity.binding.selectionLayout.setVisibility(View.GONE);
                    RecordingActivity.binding.selectAllIcon.setImageResource(R.drawable.select);
                    recordingActivity.isLoading = false;
                    RecordingActivity.isSearchMode = false;
                }
                recordingActivity.startActivity(new Intent(recordingActivity, NotesActivity.class));
                recordingActivity.overridePendingTransition(0, 0);
                return;
            case 4:
                recordingActivity.getClass();
                Bundle bundle3 = new Bundle();
                bundle3.putString("Button", "Select All");
                recordingActivity.analytics.logEvent("AllRecordings", bundle3);
                // When isLoading is false, every index from 0 to size-1 is added. For example, 3
                // items give {0,1,2} and the listener receives 3. Indexes the user already picked
                // by hand are not added twice, because the set holds each value once.
                if (!recordingActivity.isLoading) {
                    RecordingActivity.binding.selectAllIcon.setImageResource(R.drawable.sellect_all);
                    for (int i = 0; i < RecordingsFragment.audioAdapter.items.size(); i++) {
                        AudioAdapter.selectedPositions.add(Integer.valueOf(i));
                    }
                    AudioAdapter audioAdapter = RecordingsFragment.audioAdapter;
                    // A full refresh makes every row redraw its checked state.
                    audioAdapter.notifyDataSetChanged();
                    AudioAdapter.selectionListener.onSelectionChanged(AudioAdapter.selectedPositions.size());
                    // The next tap takes the path below, which restores the icon and clears the
                    // selection.
                    recordingActivity.isLoading = true;
                    return;
                }
                RecordingActivity.binding.selectAllIcon.setImageResource(R.drawable.select);
                RecordingsFragment.audioAdapter.clearSelection();
                recordingActivity.isLoading = false;
                return;
            case 5:
                recordingActivity.getClass();
                Bundle bundle4 = new Bundle();
                bundle4.putString("Button", "Delete Recording");
                recordingActivity.analytics.logEvent("AllRecordings", bundle4);
                RecordingsFragment.audioAdapter.getClass();
                HashSet hashSet = AudioAdapter.selectedPositions;
                // With nothing selected, only a toast appears and no dialog is built.
                if (hashSet.size() == 0) {
                    Toast.makeText(recordingActivity, recordingActivity.getString(R.string.please_select_music), Toast.LENGTH_SHORT).show();
                    return;
                }
                Dialog dialog = new Dialog(recordingActivity);
                tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_delete, false, -1, -2));
                TextView textView = (TextView) dialog.findViewById(R.id.tvDelete);
                TextView textView2 = (TextView) dialog.findViewById(R.id.tvCancel);
                TextView textView3 = (TextView) dialog.findViewById(R.id.tvName);
                ((TextView) dialog.findViewById(R.id.tvTitle)).setText(R.string.are_you_sure_recording);
                // Only the title text is shown; the single-name line is hidden.
                textView3.setVisibility(View.GONE);
                // The delete button gets the selected set and the dialog, so its handler can read
                // the chosen indexes and close the dialog. The cancel button only needs the
                // dialog.
                textView.setOnClickListener(new DialogClickListener(recordingActivity, hashSet, dialog, 7));
                textView2.setOnClickListener(new ButtonClickListener(dialog, 12));
                dialog.show();
                return;
            case 6:
                recordingActivity.getClass();
                Bundle bundle5 = new Bundle();
                bundle5.putString("Button", "Share Recording");
                recordingActivity.analytics.logEvent("AllRecordings", bundle5);
                RecordingsFragment.audioAdapter.getClass();
                ArrayList<Uri> arrayList = new ArrayList<>();
                boolean z = true;
                // Each selected index is mapped to the path of its list item. The URIs follow
                // HashSet iteration order, not list order.
                Iterator it = AudioAdapter.selectedPositions.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Integer num = (Integer) it.next();
                    File file = new File(((MusicItem) RecordingsFragment.audioAdapter.items.get(num.intValue())).path);
                    // One missing file stops the loop and cancels the whole share, not just that
                    // file.
                    if (!file.exists()) {
                        Toast.makeText(recordingActivity, R.string.file_not_found, Toast.LENGTH_SHORT).show();
                        z = false;
                        break;
                    }
                    // FileProvider turns each path into a content URI under the authority
                    // packageName.fileprovider, which has to match the provider the app declares.
                    arrayList.add(FileProvider.getUriForFile(recordingActivity, recordingActivity.getPackageName() + ".fileprovider", file));
                }
                // With an empty selection, the loop adds nothing and the method returns without a
                // chooser or a toast.
                if (z && !arrayList.isEmpty()) {
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    intent.setType("audio/*");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    // The read-URI grant lets the receiving app open
                    // the content uris.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    recordingActivity.startActivity(Intent.createChooser(intent, "Share Audio"));
                    return;
                }
                return;
            case 0:
                recordingActivity.getClass();
                Bundle bundle6 = new Bundle();
                bundle6.putString("Button", "Search Recording");
                recordingActivity.analytics.logEvent("AllRecordings", bundle6);
                RecordingActivity.binding.titleLayout.setVisibility(View.GONE);
                RecordingActivity.binding.titleView.setVisibility(View.GONE);
                RecordingActivity.binding.searchLayout.setVisibility(View.VISIBLE);
                // The keyboard is shown only when the focus request reports that the field holds
                // focus. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                RecordingActivity.binding.searchInput.requestFocus();
                View requestFocus = RecordingActivity.binding.searchInput;
                if (requestFocus.requestFocus()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) recordingActivity.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(requestFocus, 1);
                    }
                }
                return;
        }
    }
}
