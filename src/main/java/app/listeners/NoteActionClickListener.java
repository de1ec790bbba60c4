/*
 * Handles clicks on the note editor's buttons, with a kind code chosen at construction deciding
 * which action runs against the given AddEditNoteActivity. Most kinds log an "AddEditNotes"
 * analytics event naming the button, then hide the keyboard and call into the activity to go back,
 * record, show the save dialog, discard, pick audio, toggle playback or add a task. Recording
 * choices read the shared flags in RecordingState and a stored "isRecording" boolean. A missing
 * microphone permission is handed to the activity with request code 3. Other listeners in this
 * package are attached here to drive the more-options popup and the save dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.tr1;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;

import model.TaskItem;
import app.ui.click.ButtonClickListener;
import state.RecordingState;
import app.ui.adapters.TaskAdapter;
import constants.Permissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance serves one button: 0 goes back, 1 opens the more-options popup, 2 toggles
 * recording, 3 opens the save dialog, 4 discards, 5 starts a new recording, 6 picks audio files, 7
 * toggles playback, and any other value adds a task.
 */
public final class NoteActionClickListener implements View.OnClickListener {
    public final AddEditNoteActivity activity;
    /**
     * Values 0 to 7 each have their own case, and any other value, including a negative one, falls
     * through to the add-task default.
     */
    public final int kind;

    public NoteActionClickListener(AddEditNoteActivity addEditNoteActivity, int i) {
        this.kind = i;
        this.activity = addEditNoteActivity;
    }

    @Override
    public final void onClick(View view) {
        // Read once up front for the permission-request branches of kinds 2 and 5.
        String[] permissions = Permissions.recordPermissions;
        int i = this.kind;
        AddEditNoteActivity addEditNoteActivity = this.activity;
        switch (i) {
            case 0:
                addEditNoteActivity.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Save Note and Back");
                addEditNoteActivity.analytics.logEvent("AddEditNotes", bundle);
                // Going through the dispatcher runs any back callbacks registered on the activity,
                // the same path the system back button takes.
                addEditNoteActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // Both the task list's fields and the clicked view drop the soft keyboard before
                // the popup appears.
                addEditNoteActivity.taskAdapter.hideKeyboard();
                addEditNoteActivity.hideKeyboard(view);
                View inflate = ((LayoutInflater) addEditNoteActivity.getSystemService("layout_inflater")).inflate(R.layout.popup_more_note, null);
                // The popup sizes itself to its content and takes focus.
                PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setElevation(50.0f);
                // The editor window is dimmed to 70% opacity while the popup is open.
                // PopupDismissListener kind 0 sets it back to 1.0, so dimming and restoring always
                // come in pairs.
                WindowManager.LayoutParams attributes = addEditNoteActivity.getWindow().getAttributes();
                attributes.alpha = 0.7f;
                addEditNoteActivity.getWindow().setAttributes(attributes);
                popupWindow.setOnDismissListener(new PopupDismissListener(addEditNoteActivity, 0));
                // All three entries share this popup so they can close it. Kind 0 handles
                // category, 1 handles share and 2 handles delete.
                inflate.findViewById(R.id.tvCategory).setOnClickListener(new PopupItemClickListener(addEditNoteActivity, popupWindow, 0));
                inflate.findViewById(R.id.tvShare).setOnClickListener(new PopupItemClickListener(addEditNoteActivity, popupWindow, 1));
                inflate.findViewById(R.id.tvDelete).setOnClickListener(new PopupItemClickListener(addEditNoteActivity, popupWindow, 2));
                // The anchor point is the horizontal centre and bottom edge of the clicked view on
                // screen. For example, a view at x=100 that is 40 wide gives width=120.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int width = (view.getWidth() / 2) + location[0] + 0;
                int height = view.getHeight() + location[1];
                // Measuring with UNSPECIFIED specs gives a measured width before the popup is
                // shown. That lets it be centred under the anchor: a 200-wide popup at anchor 120
                // starts at x=20.
                inflate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, width - (inflate.getMeasuredWidth() / 2), height);
                popupWindow.showAsDropDown(view, 0, 0);
                return;
            case 2:
                addEditNoteActivity.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("Button", "Record");
                addEditNoteActivity.analytics.logEvent("AddEditNotes", bundle2);
                addEditNoteActivity.taskAdapter.hideKeyboard();
                addEditNoteActivity.hideKeyboard(view);
                // A true "isRecording" check stops here with a toast. Otherwise an active
                // recording toggles between pause and resume. A new recording starts only when the
                // RECORD_AUDIO permission is granted; otherwise the record permissions go to requestPermissions
                // with 3.
                if (com.bumptech.glide.c_2.getBoolean(addEditNoteActivity, "isRecording", false)) {
                    Toast.makeText(addEditNoteActivity, R.string.recording_is_already_active, Toast.LENGTH_SHORT).show();
                    return;
                } else if (RecordingState.isRecording) {
                    if (RecordingState.isPaused) {
                        addEditNoteActivity.resumeRecording();
                        return;
                    } else {
                        addEditNoteActivity.pauseRecording();
                        return;
                    }
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(addEditNoteActivity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    addEditNoteActivity.startRecording();
                    return;
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(addEditNoteActivity, permissions, 3);
                    return;
                }
            case 3:
                addEditNoteActivity.getClass();
                Bundle bundle3 = new Bundle();
                bundle3.putString("Button", "Save Recording");
                addEditNoteActivity.analytics.logEvent("AddEditNotes", bundle3);
                // Read before pauseRecording, which changes the paused state, so the cancel button
                // below knows how the user left the recording.
                boolean wasPaused = RecordingState.isPaused;
                // An active recording is held paused while the save dialog is open.
                if (RecordingState.isRecording) {
                    addEditNoteActivity.pauseRecording();
                }
                Dialog dialog = new Dialog(addEditNoteActivity);
                tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_save, false, -1, -2));
                TextView textView = (TextView) dialog.findViewById(R.id.tvSave);
                TextView textView2 = (TextView) dialog.findViewById(R.id.tvCancel);
                TextView textView3 = (TextView) dialog.findViewById(R.id.tv_category);
                EditText editText = (EditText) dialog.findViewById(R.id.editPrefix);
                ((Spinner) dialog.findViewById(R.id.spinner)).setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);
                editText.setText("Voice");
                dialog.findViewById(R.id.layoutAds).setVisibility(View.GONE);
                // DialogClickListener gets the EditText so it can read whatever name the user
                // typed when Save is tapped.
                textView.setOnClickListener(new DialogClickListener(addEditNoteActivity, editText, dialog, 0));
                // Cancel goes on with a recording that was running, and only closes for one that was paused.
                if (wasPaused) {
                    textView2.setOnClickListener(new ButtonClickListener(dialog, 6));
                } else {
                    textView2.setOnClickListener(new DialogActionClickListener(addEditNoteActivity, dialog, 0));
                }
                dialog.show();
                return;
            case 4:
                addEditNoteActivity.getClass();
                Bundle bundle4 = new Bundle();
                bundle4.putString("Button", "Discard Recording");
                addEditNoteActivity.analytics.logEvent("AddEditNotes", bundle4);
                // Discarding does nothing here beyond the analytics event; the activity's exit
                // dialog decides what happens.
                addEditNoteActivity.showExitDialog();
                return;
            case 5:
                addEditNoteActivity.getClass();
                Bundle bundle5 = new Bundle();
                bundle5.putString("Button", "New Recording");
                addEditNoteActivity.analytics.logEvent("AddEditNotes", bundle5);
                addEditNoteActivity.taskAdapter.hideKeyboard();
                addEditNoteActivity.hideKeyboard(view);
                // Same guard as kind 2: a stored active recording blocks a new one with a toast.
                if (com.bumptech.glide.c_2.getBoolean(addEditNoteActivity, "isRecording", false)) {
                    Toast.makeText(addEditNoteActivity, R.string.recording_is_already_active, Toast.LENGTH_SHORT).show();
                    return;
                }
                MediaPlayer mediaPlayer = addEditNoteActivity.mediaPlayer;
                // Playback is paused so that it does not run alongside the recording.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    addEditNoteActivity.pausePlayback();
                }
                // The recording panel and waveform are shown before the state check, so they
                // appear even when the branch below only pauses or resumes.
                addEditNoteActivity.binding.llRecording.setVisibility(View.VISIBLE);
                addEditNoteActivity.binding.llWaves.setVisibility(View.VISIBLE);
                // From here the choice matches kind 2: pause or resume an active recording, start
                // one if RECORD_AUDIO is granted, otherwise request the permissions with code 3.
                if (RecordingState.isRecording) {
                    if (RecordingState.isPaused) {
                        addEditNoteActivity.resumeRecording();
                        return;
                    } else {
                        addEditNoteActivity.pauseRecording();
                        return;
                    }
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(addEditNoteActivity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    addEditNoteActivity.startRecording();
                    return;
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(addEditNoteActivity, permissions, 3);
                    return;
                }
            case 6:
                addEditNoteActivity.getClass();
                Bundle bundle6 = new Bundle();
                bundle6.putString("Button", "Add Audio");
                addEditNoteActivity.analytics.logEvent("AddEditNotes", bundle6);
                addEditNoteActivity.taskAdapter.hideKeyboard();
                addEditNoteActivity.hideKeyboard(view);
                MediaPlayer mediaPlayer2 = addEditNoteActivity.mediaPlayer;
                if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                    addEditNoteActivity.pausePlayback();
                }
                // OPEN_DOCUMENT with the OPENABLE category offers only files that can be opened as
                // streams. ALLOW_MULTIPLE lets the user pick several audio files in one go.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("audio/*");
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                try {
                    // Request code 111 is how the activity's result handling recognises the picked
                    // files.
                    addEditNoteActivity.startActivityForResult(Intent.createChooser(intent, "Select Audio Files"), 111);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Fall back to the generic content picker
                    Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
                    // Same type, multi-select flag and request code 111, so the activity handles
                    // the result the same way whichever picker was used.
                    intent2.setType("audio/*");
                    intent2.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    addEditNoteActivity.startActivityForResult(Intent.createChooser(intent2, "Select Audio Files"), 111);
                    return;
                }
            case 7:
                // While a recording exists, the play button opens the exit dialog whether or not
                // it is paused. Playback is reached only when no recording is active.
                if (RecordingState.isRecording) {
                    if (RecordingState.isPaused) {
                        addEditNoteActivity.showExitDialog();
                        return;
                    } else {
                        addEditNoteActivity.showExitDialog();
                        return;
                    }
                }
                addEditNoteActivity.taskAdapter.hideKeyboard();
                addEditNoteActivity.hideKeyboard(view);
                // With no player loaded, the click does nothing.
                if (addEditNoteActivity.mediaPlayer == null) {
                    return;
                }
                // The static playing flag decides the toggle, rather than the player's own state.
                if (AddEditNoteActivity.isPlaying) {
                    addEditNoteActivity.pausePlayback();
                    return;
                } else {
                    addEditNoteActivity.startPlayback();
                    return;
                }
            default:
                addEditNoteActivity.getClass();
                Bundle bundle7 = new Bundle();
                bundle7.putString("Button", "Add Task");
                addEditNoteActivity.analytics.logEvent("AddEditNotes", bundle7);
                addEditNoteActivity.hideKeyboard(view);
                // A new task starts with empty text, unchecked, stamped with the current time in
                // milliseconds.
                addEditNoteActivity.taskItems.add(new TaskItem("", false, System.currentTimeMillis(), false));
                TaskAdapter taskAdapter = addEditNoteActivity.taskAdapter;
                List list = addEditNoteActivity.taskItems;
                taskAdapter.getClass();
                // The adapter gets its own copy of the list, so later changes to taskItems show
                // only after another copy like this one. notifyDataSetChanged then redraws every
                // row.
                taskAdapter.items = new ArrayList(list);
                taskAdapter.notifyDataSetChanged();
                taskAdapter.items.size();
                return;
        }
    }
}
