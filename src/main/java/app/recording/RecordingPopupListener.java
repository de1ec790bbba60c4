/*
 * Handles the entries of a recording's popup menu, with the action code given at construction
 * choosing trim, rename, category edit, ringtone, share or delete. Each branch first logs an event
 * naming its button under the AllRecordings key. It then either starts an activity or builds a
 * dialog whose buttons get listeners holding the fragment and the recording, plus the popup for
 * ringtone and delete. The popup is dismissed in every branch, and the trim and share branches
 * report the failures they handle with a toast.
 */
package app.recording;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.base.ColoredSpinnerAdapter;

import app.listeners.CategorySpinnerListener;
import app.listeners.DialogActionClickListener;
import app.listeners.DialogClickListener;
import app.listeners.DismissClickListener;

import app.ui.click.ButtonClickListener;


import com.google.android.gms.internal.ads.tr1;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;

import model.MusicItem;

import java.io.File;
import java.io.IOException;
import java.util.List;

import utils.ViewUtils;

public final class RecordingPopupListener implements View.OnClickListener {
    /**
     * Popup entry code: 0 trim, 1 rename, 2 category, 3 ringtone, 4 share, and any other value
     * delete.
     */
    public final int action;
    public final RecordingsFragment fragment;
    /**
     * Dismissed by every branch of onClick; the ringtone and delete branches also hand it to their
     * dialog listeners.
     */
    public final PopupWindow popup;
    public final MusicItem recording;

    public RecordingPopupListener(RecordingsFragment recordingsFragment, MusicItem musicItem, PopupWindow popupWindow, int i) {
        this.action = i;
        this.fragment = recordingsFragment;
        this.recording = musicItem;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        PopupWindow popupWindow = this.popup;
        int i = this.action;
        RecordingsFragment recordingsFragment = this.fragment;
        MusicItem musicItem = this.recording;
        switch (i) {
            case 0:
                recordingsFragment.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Popup Trim Recording");
                recordingsFragment.analytics.logEvent("AllRecordings", bundle);
                try {
                    // A null duration makes parseInt throw NumberFormatException, and so does
                    // non-numeric text; both land in the catch below because that exception is an
                    // IllegalArgumentException.
                    String uri = Uri.parse(musicItem.path).toString();
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(uri);
                    // The duration comes back as milliseconds in text form. The check below
                    // divides by 1000 with truncation, so 3999 ms gives 3 and shows the error,
                    // while 4000 ms gives 4 and opens the trim screen.
                    String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    mediaMetadataRetriever.release();
                    // only recordings longer than three seconds can be trimmed
                    if (Integer.parseInt(extractMetadata) / 1000 > 3) {
                        Intent intent2 = new Intent(recordingsFragment.requireActivity(), TrimAudioActivity.class);
                        // The trim screen receives the path, name and category of the recording
                        // under these three extra keys.
                        intent2.putExtra("MUSIC_URI", musicItem.path);
                        intent2.putExtra("MUSIC_NAME", musicItem.name);
                        intent2.putExtra("MUSIC_TAG", musicItem.category);
                        recordingsFragment.startActivity(intent2);
                    } else {
                        Toast.makeText(recordingsFragment.requireActivity(), recordingsFragment.getResources().getString(R.string.trim_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException | IllegalArgumentException e) {
                    Toast.makeText(recordingsFragment.requireActivity(), recordingsFragment.getResources().getString(R.string.trim_error), Toast.LENGTH_SHORT).show();
                }
                // Reached after a successful start, a too-short recording or a caught failure, so
                // the popup closes in each of those cases.
                popupWindow.dismiss();
                return;
            case 1:
                recordingsFragment.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("Button", "Popup Rename");
                recordingsFragment.analytics.logEvent("AllRecordings", bundle2);
                Dialog dialog = new Dialog(recordingsFragment.requireActivity());
                // The rename dialog cannot be closed by back or an outside tap, only through its
                // own buttons.
                dialog.setCancelable(false);
                tr1.setWindowBackground(0, ViewUtils.setDialogContent(dialog, R.layout.dialog_edit_misuc_item, -1, -2));
                TextView textView = (TextView) dialog.findViewById(R.id.tvTitle);
                EditText editText = (EditText) dialog.findViewById(R.id.tvEdit);
                TextView textView2 = (TextView) dialog.findViewById(R.id.tvSave);
                TextView textView3 = (TextView) dialog.findViewById(R.id.tvCancel);
                textView.setText(recordingsFragment.getString(R.string.rename));
                // The edit box starts with the current name; the save listener receives both the
                // edit box and the recording.
                editText.setText(musicItem.name);
                textView3.setOnClickListener(new ButtonClickListener(dialog, 28));
                textView2.setOnClickListener(new DialogActionClickListener(recordingsFragment, dialog, editText, musicItem));
                dialog.show();
                popupWindow.dismiss();
                return;
            case 2:
                recordingsFragment.getClass();
                Bundle bundle3 = new Bundle();
                bundle3.putString("Button", "Popup Edit Category");
                recordingsFragment.analytics.logEvent("AllRecordings", bundle3);
                Dialog dialog2 = new Dialog(recordingsFragment.requireContext());
                tr1.setWindowBackground(0, tr1.setupDialog(dialog2, R.layout.dialog_category, false, -1, -2));
                TextView textView4 = (TextView) dialog2.findViewById(R.id.tvTitle);
                TextView textView5 = (TextView) dialog2.findViewById(R.id.tvSave);
                TextView textView6 = (TextView) dialog2.findViewById(R.id.tvCancel);
                Spinner spinner = (Spinner) dialog2.findViewById(R.id.spinner);
                // A category equal to the localized select text is treated as having no category
                // yet, which decides between the set and edit titles.
                if (musicItem.category.equals(recordingsFragment.getContext().getResources().getString(R.string.select))) {
                    textView4.setText(recordingsFragment.getString(R.string.set_category));
                } else {
                    textView4.setText(recordingsFragment.getString(R.string.edit_tag));
                }
                // The loaded list is passed to the adapter twice and to the selection listener, so
                // all three see the same entries in the same order.
                List<String> categories = recordingsFragment.metadataManager.loadCategories();
                ColoredSpinnerAdapter coloredSpinnerAdapter = new ColoredSpinnerAdapter(recordingsFragment, recordingsFragment.requireContext(), categories, categories, 4);
                coloredSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(coloredSpinnerAdapter);
                spinner.setOnItemSelectedListener(new CategorySpinnerListener(recordingsFragment, categories, spinner, 3));
                // Preselects the recording's current category; when indexOf returns -1 the spinner
                // keeps its default first entry.
                int indexOf = categories.indexOf(musicItem.category);
                if (indexOf != -1) {
                    spinner.setSelection(indexOf);
                }
                textView6.setOnClickListener(new ButtonClickListener(dialog2, 27));
                // The save listener receives the spinner itself rather than a value captured now,
                // together with the recording and the dialog.
                textView5.setOnClickListener(new DialogActionClickListener(recordingsFragment, musicItem, spinner, dialog2, 6));
                popupWindow.dismiss();
                dialog2.show();
                return;
            case 3:
                recordingsFragment.getClass();
                Bundle bundle4 = new Bundle();
                bundle4.putString("Button", "Popup Set Ringtone");
                recordingsFragment.analytics.logEvent("AllRecordings", bundle4);
                Dialog dialog3 = new Dialog(recordingsFragment.requireActivity());
                dialog3.setCancelable(false);
                tr1.setWindowBackground(0, ViewUtils.setDialogContent(dialog3, R.layout.dialog_set_ringtone, -1, -2));
                TextView textView7 = (TextView) dialog3.findViewById(R.id.tvRingtone);
                TextView textView8 = (TextView) dialog3.findViewById(R.id.tvAlarm);
                TextView textView9 = (TextView) dialog3.findViewById(R.id.tvNotification);
                TextView textView10 = (TextView) dialog3.findViewById(R.id.tvCancel);
                TextView textView11 = (TextView) dialog3.findViewById(R.id.tvSet);
                // Each tab listener gets its own tab first and the other two after it, so a click
                // highlights that tab and greys the rest. The last argument decides which sound
                // type is written to the fragment.
                textView7.setOnClickListener(new TabSelectListener(recordingsFragment, textView7, textView8, textView9, 0));
                textView8.setOnClickListener(new TabSelectListener(recordingsFragment, textView8, textView7, textView9, 1));
                textView9.setOnClickListener(new TabSelectListener(recordingsFragment, textView9, textView8, textView7, 2));
                // The set button's listener gets no tab views; tab clicks record their choice in
                // the fragment's soundRequest field.
                textView11.setOnClickListener(new DialogClickListener(recordingsFragment, musicItem, dialog3, 13));
                textView10.setOnClickListener(new DismissClickListener(dialog3, popupWindow, 6));
                dialog3.show();
                popupWindow.dismiss();
                return;
            case 4:
                recordingsFragment.getClass();
                Bundle bundle5 = new Bundle();
                bundle5.putString("Button", "Popup Share Recording");
                recordingsFragment.analytics.logEvent("AllRecordings", bundle5);
                File file = new File(musicItem.path);
                if (file.exists()) {
                    // The authority is the package name plus .fileprovider, which must match a
                    // FileProvider declared by the app for the file to resolve to a content URI.
                    Uri uri = FileProvider.getUriForFile(recordingsFragment.requireActivity(), recordingsFragment.requireActivity().getPackageName() + ".fileprovider", file);
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("audio/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // Without the read-URI grant the receiving app cannot open the
                    // shared content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    recordingsFragment.startActivity(Intent.createChooser(intent, recordingsFragment.getString(R.string.share_music_file)));
                } else {
                    // A recording whose file no longer exists on disk is reported here instead of
                    // being shared.
                    Toast.makeText(recordingsFragment.requireActivity(), R.string.audio_file_not_found, Toast.LENGTH_SHORT).show();
                }
                popupWindow.dismiss();
                return;
            default:
                recordingsFragment.getClass();
                Bundle bundle6 = new Bundle();
                bundle6.putString("Button", "Popup Delete Recording");
                recordingsFragment.analytics.logEvent("AllRecordings", bundle6);
                Dialog dialog4 = new Dialog(recordingsFragment.requireActivity());
                tr1.setWindowBackground(0, tr1.setupDialog(dialog4, R.layout.dialog_delete, false, -1, -2));
                TextView textView12 = (TextView) dialog4.findViewById(R.id.tvDelete);
                TextView textView13 = (TextView) dialog4.findViewById(R.id.tvCancel);
                ((TextView) dialog4.findViewById(R.id.tvName)).setText(musicItem.name);
                // Both the delete and cancel listeners receive the dialog and the popup.
                textView12.setOnClickListener(new DialogActionClickListener(recordingsFragment, musicItem, dialog4, popupWindow, 7));
                textView13.setOnClickListener(new DismissClickListener(dialog4, popupWindow, 7));
                popupWindow.dismiss();
                dialog4.show();
                return;
        }
    }
}
