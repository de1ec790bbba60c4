/*
 * Runs the confirm or cancel action of dialogs on several screens, with one class for all of them
 * and the mode field picking the action. Each constructor stores up to four objects in the generic
 * target, secondary, tertiary and dialog fields, and onClick casts them back by mode. A mode
 * therefore works only with the constructor whose argument order matches its casts. Category modes
 * add the typed name to a store owned by the screen and to the spinner. Delete modes pass the
 * dialog and popup on to a delete callback instead of dismissing them here. The rename and save
 * modes hand off through static fields or an interstitial callback.
 */
package app.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.background.MusicItemDbTask;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import ads.AdUnitIds;
import app.dialogs.DeleteResultCallback;
import model.AudioFileBackup;
import model.MusicItem;
import app.recording.RecordingFragment;
import app.recording.RecordingsFragment;
import app.recording.SaveNameAdCallback;
import core.LanguageItemClickListener;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;
import com.garmelio.audiomemosnotes.callerInfo.AfterCallFragment;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

public final class DialogActionClickListener implements View.OnClickListener {

    /**
     * Each constructor chooses it: 0, 8 and 10 are fixed, the cancel constructor gives 12+kind,
     * and the two generic constructors take it from the caller. Modes 11 and 13 upward fall to the
     * default category branch for RecordingFragment.
     */
    public final int mode;

    /**
     * The screen that owns the action: an activity, a fragment, or a CategorySpinnerListener whose
     * owner field is the screen.
     */
    public final Object target;

    public final Object tertiary;

    public final Object secondary;

    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it, so mode 10 can keep
     * its EditText here while every other mode keeps a Dialog.
     */
    public final KeyEvent.Callback dialog;

    /**
     * Mode 0 constructor; onClick copies the spinner's selection into the activity's noteFileName,
     * then closes the popup and the dialog stored here.
     */
    public DialogActionClickListener(AddEditNoteActivity activity, Spinner spinner, PopupWindow window, Dialog dialog) {
        this.mode = 0;
        this.target = activity;
        this.tertiary = spinner;
        this.secondary = window;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        // All five fields are read into locals once and each case casts them to its own types, so
        // a mismatch throws ClassCastException on click, not at construction.
        KeyEvent.Callback callback = this.dialog;
        Object secondaryArg = this.secondary;
        Object tertiaryArg = this.tertiary;
        Object targetArg = this.target;
        switch (i) {
            case 0:
                AddEditNoteActivity addEditNoteActivity = (AddEditNoteActivity) targetArg;
                Spinner spinner = (Spinner) tertiaryArg;
                PopupWindow popupWindow = (PopupWindow) secondaryArg;
                Dialog dialog = (Dialog) callback;
                addEditNoteActivity.getClass();
                // getSelectedItem returns null on an empty spinner, and toString would then throw
                // before either window closes.
                addEditNoteActivity.noteFileName = spinner.getSelectedItem().toString();
                popupWindow.dismiss();
                dialog.dismiss();
                return;
            case 1:
                AddEditNoteActivity noteActivity = (AddEditNoteActivity) targetArg;
                AudioFileBackup audioFileBackup = (AudioFileBackup) tertiaryArg;
                Dialog deleteDialog = (Dialog) callback;
                PopupWindow deletePopup = (PopupWindow) secondaryArg;
                // The file is deleted through the activity's recorderHelper; the dialog and popup
                // are not dismissed here but passed, with the backup, to the completion callback.
                noteActivity.recorderHelper.deleteFile(Uri.parse(audioFileBackup.path), new com.applovin.impl.sdk.t_2(noteActivity, audioFileBackup, deleteDialog, deletePopup, 5));
                return;
            case 2:
                CategorySpinnerListener handler = (CategorySpinnerListener) targetArg;
                EditText editText = (EditText) secondaryArg;
                Spinner spinner2 = (Spinner) tertiaryArg;
                Dialog dialog2 = (Dialog) callback;
                handler.getClass();
                String category = editText.getText().toString();
                // An empty name adds nothing, yet the dialog still closes below.
                if (!category.isEmpty()) {
                    ((AddEditNoteActivity) handler.owner).audioHelper.addCategory(category);
                    ArrayAdapter arrayAdapter = (ArrayAdapter) spinner2.getAdapter();
                    // Inserting at count-1 keeps the adapter's last entry last, and after the
                    // insert count-2 is the new item's index. Example: with [A, B, X] the name
                    // goes in at index 2, count becomes 4, and 4-2 selects it.
                    arrayAdapter.insert(category, arrayAdapter.getCount() - 1);
                    spinner2.setSelection(arrayAdapter.getCount() - 2);
                }
                dialog2.dismiss();
                return;
            case 3:
                CategorySpinnerListener handler2 = (CategorySpinnerListener) targetArg;
                EditText editText2 = (EditText) secondaryArg;
                Spinner spinner3 = (Spinner) tertiaryArg;
                Dialog dialog3 = (Dialog) callback;
                handler2.getClass();
                String category2 = editText2.getText().toString();
                if (!category2.isEmpty()) {
                    ((PlayerActivity) handler2.owner).waveformHelper.addCategory(category2);
                    ArrayAdapter arrayAdapter2 = (ArrayAdapter) spinner3.getAdapter();
                    arrayAdapter2.insert(category2, arrayAdapter2.getCount() - 1);
                    spinner3.setSelection(arrayAdapter2.getCount() - 2);
                }
                dialog3.dismiss();
                return;
            case 4:
                CategorySpinnerListener handler3 = (CategorySpinnerListener) targetArg;
                EditText editText3 = (EditText) secondaryArg;
                Spinner spinner4 = (Spinner) tertiaryArg;
                Dialog dialog4 = (Dialog) callback;
                handler3.getClass();
                String category3 = editText3.getText().toString();
                if (!category3.isEmpty()) {
                    ((TrimAudioActivity) handler3.owner).storageHelper.addCategory(category3);
                    ArrayAdapter arrayAdapter3 = (ArrayAdapter) spinner4.getAdapter();
                    arrayAdapter3.insert(category3, arrayAdapter3.getCount() - 1);
                    spinner4.setSelection(arrayAdapter3.getCount() - 2);
                }
                dialog4.dismiss();
                return;
            case 5:
                // Deletion from the after-call screen is left wholly to AfterCallFragment, which
                // also receives the clicked view.
                AfterCallFragment.confirmDeleteAudio((AfterCallFragment) targetArg, (AudioFileBackup) tertiaryArg, (Dialog) callback, (PopupWindow) secondaryArg, view);
                return;
            case 6:
                Fragment fragment = (RecordingsFragment) targetArg;
                MusicItem musicItem = (MusicItem) secondaryArg;
                AdapterView adapterView = (Spinner) tertiaryArg;
                Dialog dialog5 = (Dialog) callback;
                fragment.getClass();
                // The item is looked up again by id, and the object the worker returns, not the
                // one the dialog was built with, is what gets the new category.
                long itemId = musicItem.id;
                String selectedCategory = adapterView.getSelectedItem().toString();
                MusicItem musicItem2 = null;
                try {
                    // Either checked failure from worker.findRecording is rethrown unchecked,
                    // leaving the dialog open.
                    musicItem2 = RecordingsFragment.worker.findRecording(itemId);
                } catch (ExecutionException e) {
                    throw new RuntimeException(e);
                } catch (InterruptedException e2) {
                    throw new RuntimeException(e2);
                }
                // An id with no stored recording changes nothing; only the dialog is dismissed.
                if (musicItem2 != null) {
                    musicItem2.category = selectedCategory;
                    ((ExecutorService) RecordingsFragment.worker.d).execute(new MusicItemDbTask(RecordingsFragment.worker, musicItem2, 0));
                    RecordingsFragment.loadMusicItems(fragment.requireContext(), false);
                }
                dialog5.dismiss();
                return;
            case 7:
                RecordingsFragment recordingsFragment = (RecordingsFragment) targetArg;
                MusicItem musicItem3 = (MusicItem) tertiaryArg;
                Dialog dialog6 = (Dialog) callback;
                PopupWindow popupWindow2 = (PopupWindow) secondaryArg;
                recordingsFragment.getClass();
                ((ExecutorService) RecordingsFragment.worker.d).execute(new MusicItemDbTask(RecordingsFragment.worker, musicItem3, 1));
                recordingsFragment.settings.deleteFile(Uri.parse(musicItem3.path), new DeleteResultCallback(10, recordingsFragment, dialog6, popupWindow2));
                return;
            case 8:
                RecordingsFragment recordingsFragment2 = (RecordingsFragment) targetArg;
                Dialog dialog7 = (Dialog) callback;
                EditText editText4 = (EditText) tertiaryArg;
                MusicItem musicItem4 = (MusicItem) secondaryArg;
                recordingsFragment2.getClass();
                // The dialog closes first, so an empty name leaves the user with only the toast
                // and no open dialog.
                dialog7.dismiss();
                if (editText4.getText().toString().isEmpty()) {
                    Toast.makeText(recordingsFragment2.requireContext(), recordingsFragment2.requireContext().getResources().getString(R.string.file_name_required), Toast.LENGTH_SHORT).show();
                    return;
                }
                // These statics are set before renameRecording is called, which receives only a
                // callback and not the name, id or path.
                RecordingActivity.pendingTitle = editText4.getText().toString();
                RecordingActivity.lastUpdateTime = musicItem4.id;
                RecordingActivity.pendingExportPath = musicItem4.path;
                recordingsFragment2.settings.renameRecording(new LanguageItemClickListener(recordingsFragment2, 27));
                return;
            case 9:
                CategorySpinnerListener handler4 = (CategorySpinnerListener) targetArg;
                EditText editText5 = (EditText) secondaryArg;
                Spinner spinner5 = (Spinner) tertiaryArg;
                Dialog dialog8 = (Dialog) callback;
                handler4.getClass();
                String category4 = editText5.getText().toString();
                if (!category4.isEmpty()) {
                    ((RecordingsFragment) handler4.owner).metadataManager.addCategory(category4);
                    ArrayAdapter arrayAdapter4 = (ArrayAdapter) spinner5.getAdapter();
                    arrayAdapter4.insert(category4, arrayAdapter4.getCount() - 1);
                    spinner5.setSelection(arrayAdapter4.getCount() - 2);
                }
                dialog8.dismiss();
                return;
            case 12:
                // The recording was paused when the save dialog opened; cancelling goes on with it.
                ((Dialog) callback).dismiss();
                ((AddEditNoteActivity) targetArg).resumeRecording();
                return;
            case 10:
                RecordingFragment recordingFragment = (RecordingFragment) targetArg;
                String str = (String) secondaryArg;
                EditText editText6 = (EditText) callback;
                Spinner spinner6 = (Spinner) tertiaryArg;
                // The ad path needs three things: the flag at 1, an attached activity and a loaded
                // interstitial. Then the ad is shown and the save waits for SaveNameAdCallback,
                // which gets the same string, name field and spinner. In every other case the save
                // dialog closes and saveRecording runs at once.
                if (AdUnitIds.isSaveRecoInter == 1) {
                    InterstitialAd ad = RecordingFragment.sharedBinding;
                    if (recordingFragment.getActivity() != null && (ad = RecordingFragment.sharedBinding) != null) {
                        ad.show(recordingFragment.getActivity());
                        RecordingFragment.sharedBinding.setFullScreenContentCallback(new SaveNameAdCallback(recordingFragment, str, editText6, spinner6));
                        return;
                    }
                    recordingFragment.saveDialog.dismiss();
                    recordingFragment.saveRecording(str, editText6.getText().toString(), spinner6.getSelectedItem().toString());
                    return;
                }
                recordingFragment.saveDialog.dismiss();
                recordingFragment.saveRecording(str, editText6.getText().toString(), spinner6.getSelectedItem().toString());
                return;
            default:
                CategorySpinnerListener handler5 = (CategorySpinnerListener) targetArg;
                EditText editText7 = (EditText) secondaryArg;
                Spinner spinner7 = (Spinner) tertiaryArg;
                Dialog dialog9 = (Dialog) callback;
                handler5.getClass();
                String category5 = editText7.getText().toString();
                if (!category5.isEmpty()) {
                    ((RecordingFragment) handler5.owner).categoryStore.addCategory(category5);
                    ArrayAdapter arrayAdapter5 = (ArrayAdapter) spinner7.getAdapter();
                    arrayAdapter5.insert(category5, arrayAdapter5.getCount() - 1);
                    spinner7.setSelection(arrayAdapter5.getCount() - 2);
                }
                dialog9.dismiss();
                return;
        }
    }

    /**
     * Mode 12, the cancel button of the note's voice-note save dialog; kind is 0 at its caller,
     * whose mode 0 here is the file-name spinner.
     */
    public DialogActionClickListener(AddEditNoteActivity activity, Dialog dialog, int kind) {
        this.mode = 12 + kind;
        this.target = activity;
        this.tertiary = null;
        this.secondary = null;
        this.dialog = dialog;
    }

    /**
     * Mode 8 constructor; tertiary holds the name field and secondary the item, the reverse of the
     * order in which the arguments arrive.
     */
    public DialogActionClickListener(RecordingsFragment fragment, Dialog dialog, EditText editText, MusicItem item) {
        this.mode = 8;
        this.target = fragment;
        this.dialog = dialog;
        this.tertiary = editText;
        this.secondary = item;
    }

    /**
     * Mode 10 constructor; the EditText goes into the dialog field, and the save dialog itself is
     * read from the fragment at click time.
     */
    public DialogActionClickListener(RecordingFragment fragment, String str, EditText editText, Spinner spinner) {
        this.mode = 10;
        this.target = fragment;
        this.secondary = str;
        this.dialog = editText;
        this.tertiary = spinner;
    }

    /**
     * Generic constructor for modes whose onClick casts tertiary to the item, dialog to a Dialog
     * and secondary to a PopupWindow: 1, 5 and 7.
     */
    public DialogActionClickListener(Object obj, Object item, Dialog dialog, PopupWindow popupWindow, int i) {
        this.mode = i;
        this.target = obj;
        this.tertiary = item;
        this.dialog = dialog;
        this.secondary = popupWindow;
    }

    /**
     * Generic constructor for modes whose onClick casts secondary to an EditText or MusicItem and
     * tertiary to a Spinner: 2, 3, 4, 6, 9 and the default.
     */
    public DialogActionClickListener(Object obj, Object item, Spinner spinner, Dialog dialog, int i) {
        this.mode = i;
        this.target = obj;
        this.secondary = item;
        this.tertiary = spinner;
        this.dialog = dialog;
    }
}
