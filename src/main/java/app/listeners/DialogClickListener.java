/*
 * Routes clicks from many dialogs to one handler, choosing the branch by the integer kind given at
 * construction. Each instance holds an owner (the screen or helper that built the dialog), the
 * dialog and one extra object. onClick casts owner and extra to the types its kind expects, so a
 * kind paired with the wrong owner fails with a ClassCastException at click time. Saving,
 * deleting, transcribing and database work go to executors or new threads, while the click thread
 * shows progress messages and toasts. Kinds 0 to 12 have their own cases, and every other value
 * falls to the ringtone and alarm branch of a recordings list.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.applovin.impl.gt;
import com.applovin.impl.SaveRecordingCategoryTask;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.auth.w0_2;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.garmelio.audiomemosnotes.activities.settings.VoiceNoteSettingActivity;
import com.garmelio.audiomemosnotes.activities.settings.VoiceRecordingSettingActivity;
import com.garmelio.audiomemosnotes.callerInfo.AfterCallFragment;
import com.garmelio.audiomemosnotes.callerInfo.RecordingItemListener;

import app.recording.RecordingsFragment;
import model.AudioFileBackup;
import model.MusicItem;
import dialogs.ProgressDialogHelper;
import common.ActivityViews;
import constants.Permissions;
import app.util.AudioUtils;
import app.background.AppRepository;
import app.background.MusicItemDbTask;
import callbacks.TaskCallback;
import data.NoteDeleteTask;
import state.RecordingState;
import app.task.BackgroundTask;
import player.PlaybackCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The fields are final and set only by the two constructors, which differ only in where dialog and
 * extra sit in the argument list, so a caller must follow the order of the constructor it picks.
 */
public final class DialogClickListener implements View.OnClickListener {
  /**
   * Selects the case in onClick; any value outside 0 to 12 reaches the default branch, which
   * expects a RecordingsFragment owner and a MusicItem extra.
   */
  public final int kind;
  public final Object owner;
  public final Dialog dialog;
  public final Object extra;

  /**
   * Dialog comes second here and extra third, the reverse of the other constructor.
   */
  public DialogClickListener(Object owner, Dialog dialog, Object extra, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.dialog = dialog;
    this.extra = extra;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(final View view) {
    switch (kind) {
      case 0:
        final AddEditNoteActivity addEditNoteActivity = (AddEditNoteActivity) this.owner;
        EditText editText = (EditText) this.extra;
        final Dialog dialog = this.dialog;
        // Recording is stopped before the save starts, and the main-looper Handler lets
        // BackgroundTask post results back to the UI thread from its worker.
        addEditNoteActivity.stopRecording();
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(addEditNoteActivity);
        progressDialogHelper.show("Saving File...");
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        newSingleThreadExecutor.execute(new BackgroundTask(addEditNoteActivity, editText, handler, dialog, progressDialogHelper, 4));
        // shutdown still lets the queued task run but accepts no more work, so the executor's
        // thread ends once the save is finished.
        newSingleThreadExecutor.shutdown();
        return;
      case 1:
        final AddEditNoteActivity addEditNoteActivity2 = (AddEditNoteActivity) this.owner;
        Dialog dialog2 = this.dialog;
        AudioFileBackup audioFileBackup = (AudioFileBackup) this.extra;
        addEditNoteActivity2.getClass();
        // Transcription needs a connection; when offline only a toast appears and the dialog stays
        // open.
        if (Permissions.isOnline(addEditNoteActivity2)) {
          addEditNoteActivity2.taskAdapter.hideKeyboard();
          dialog2.dismiss();
          Uri parse = Uri.parse(audioFileBackup.path);
          String fileName = audioFileBackup.name;
          // While isRecordingActive is true the click only hides the keyboard and dismisses the
          // dialog, so a second transcription thread is never started.
          if (!AddEditNoteActivity.isRecordingActive) {
            AddEditNoteActivity.recorder.show(addEditNoteActivity2.getString(R.string.transcribing_your_voice_to_text_please_wait));
            // Every early exit below hides the loading view and dismisses the
            // progress message it just showed.
            if (parse == null) {
              Toast.makeText(addEditNoteActivity2, "Please select an audio file first", Toast.LENGTH_SHORT).show();
              ActivityViews.loadingView.setVisibility(View.GONE);
              AddEditNoteActivity.recorder.dismiss();
              return;
            }
            // Plain file paths are turned into content URIs before transcription
            if (parse.getScheme() == null || parse.getScheme().equals("file")) {
              String path = parse.getPath();
              if (path == null) {
                // When the Uri has no path part, the whole string is used as the file path.
                path = parse.toString();
              }
              File file = new File(path);
              if (!file.exists()) {
                Toast.makeText(addEditNoteActivity2, "Audio file not found", Toast.LENGTH_SHORT).show();
                ActivityViews.loadingView.setVisibility(View.GONE);
                AddEditNoteActivity.recorder.dismiss();
                return;
              }
              try {
                parse = FileProvider.getUriForFile(addEditNoteActivity2, addEditNoteActivity2.getApplicationContext().getPackageName() + ".fileprovider", file);
              } catch (IllegalArgumentException e) {
                parse = Uri.fromFile(file);
              }
            }
            if (!AudioUtils.isUriReadable(addEditNoteActivity2, parse)) {
              Toast.makeText(addEditNoteActivity2, "Cannot access the audio file. Please check permissions.", Toast.LENGTH_SHORT).show();
              ActivityViews.loadingView.setVisibility(View.GONE);
              AddEditNoteActivity.recorder.dismiss();
              return;
            }
            // The flag is set before the thread starts, so a second click arriving meanwhile takes
            // the skip path above.
            AddEditNoteActivity.isRecordingActive = true;
            Thread thread = new Thread(new gt(addEditNoteActivity2, parse, parse, fileName, 9));
            AddEditNoteActivity.recordingThread = thread;
            thread.start();
            return;
          }
          return;
        }
        Toast.makeText(addEditNoteActivity2, R.string.no_internet_connections, Toast.LENGTH_SHORT).show();
        return;
      case 2:
        AddEditNoteActivity addEditNoteActivity3 = (AddEditNoteActivity) this.owner;
        PopupWindow popupWindow = (PopupWindow) this.extra;
        // While a recording is in progress the delete button opens the discard dialog (paused) or
        // the exit dialog (running) instead of deleting anything.
        if (RecordingState.isRecording) {
          if (RecordingState.isPaused) {
            addEditNoteActivity3.showDiscardDialog();
            return;
          } else {
            addEditNoteActivity3.showExitDialog();
            return;
          }
        }
        addEditNoteActivity3.getClass();
        // A note loaded from the list is removed through the repository's executor, and the
        // TaskCallback receives the progress helper it was given.
        if (NotesActivity.noteState != null) {
          this.dialog.dismiss();
          popupWindow.dismiss();
          ProgressDialogHelper progressDialogHelper2 = new ProgressDialogHelper(addEditNoteActivity3);
          progressDialogHelper2.show("Deleting...");
          AppRepository appRepository = addEditNoteActivity3.noteSaver;
          int noteId = NotesActivity.noteState.note.id;
          TaskCallback taskCallback = new TaskCallback(7, addEditNoteActivity3, progressDialogHelper2);
          appRepository.getClass();
          NoteDeleteTask noteDeleteTask = new NoteDeleteTask(appRepository, noteId, taskCallback, 3);
          appRepository.executor.execute(noteDeleteTask);
          return;
        }
        List list = addEditNoteActivity3.audioItems;
        // A new note with no audio has nothing stored, so the editor just returns to the notes
        // list without animation.
        if (list == null || list.size() == 0) {
          addEditNoteActivity3.startActivity(new Intent(addEditNoteActivity3, NotesActivity.class));
          addEditNoteActivity3.finish();
          addEditNoteActivity3.overridePendingTransition(0, 0);
          return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(addEditNoteActivity3);
        View inflate = LayoutInflater.from(addEditNoteActivity3).inflate(R.layout.progress_dialog_loading, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.progress_message);
        builder.setView(inflate);
        builder.setCancelable(false);
        final Dialog create = builder.create();
        // A transparent background leaves only the inflated layout visible.
        create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView.setText("Deleting...");
        create.show();
        Iterator it = addEditNoteActivity3.audioItems.iterator();
        while (it.hasNext()) {
          // Each audio file is deleted with a kind-7 NoteCallback, and that kind in NoteCallback
          // opens the notes list and finishes this activity.
          addEditNoteActivity3.recorderHelper.deleteFile(Uri.parse(((AudioFileBackup) it.next()).path), new NoteCallback(addEditNoteActivity3, 7));
        }
        // The loading dialog is dismissed as soon as the loop has issued every delete call.
        if (create.isShowing()) {
          create.dismiss();
          return;
        }
        return;
      case 3:
        com.google.api.gax.rpc.u_2 languageListener = (com.google.api.gax.rpc.u_2) this.owner;
        AudioFileBackup audioFileBackup2 = (AudioFileBackup) this.extra;
        ((AddEditNoteActivity) languageListener.c).showLanguageDialog(audioFileBackup2);
        this.dialog.dismiss();
        return;
      case 4:
        NotesActivity notesActivity = (NotesActivity) this.owner;
        Set set = (Set) this.extra;
        Dialog dialog3 = this.dialog;
        notesActivity.getClass();
        ProgressDialogHelper progressDialogHelper3 = new ProgressDialogHelper(notesActivity);
        progressDialogHelper3.show("Deleting Note...");
        // The selected set, the progress helper and the confirmation dialog are all handed to the
        // deletion thread's task.
        new Thread(new gt(notesActivity, set, progressDialogHelper3, dialog3, 10)).start();
        return;
      case 5:
        PlayerActivity playerActivity = (PlayerActivity) this.owner;
        PopupWindow popupWindow2 = (PopupWindow) this.extra;
        w0_2 recordingsWorker = playerActivity.recordingsWorker;
        MusicItem musicItem = playerActivity.musicItem;
        ((ExecutorService) recordingsWorker.d).execute(new MusicItemDbTask(recordingsWorker, musicItem, 1));
        // The PlaybackCallback receives the dialog and the popup along with the activity.
        playerActivity.fileHelper.deleteFile(Uri.parse(playerActivity.musicItem.path), new PlaybackCallback(9, playerActivity, this.dialog, popupWindow2));
        return;
      case 6:
        PlayerActivity playerActivity2 = (PlayerActivity) this.owner;
        Spinner spinner = (Spinner) this.extra;
        long itemId = playerActivity2.musicItem.id;
        String selected = spinner.getSelectedItem().toString();
        // The category is saved on a new thread; the string "Select" hides the tag label, and any
        // other choice shows it with the chosen text.
        new Thread(new SaveRecordingCategoryTask(playerActivity2, itemId, selected)).start();
        if (spinner.getSelectedItem().toString().equals("Select")) {
          playerActivity2.binding.tagText.setVisibility(View.GONE);
        } else {
          playerActivity2.binding.tagText.setVisibility(View.VISIBLE);
          playerActivity2.binding.tagText.setText(spinner.getSelectedItem().toString());
        }
        playerActivity2.binding.tagText.setText(spinner.getSelectedItem().toString());
        this.dialog.dismiss();
        return;
      case 7:
        RecordingActivity recordingActivity = (RecordingActivity) this.owner;
        Set set2 = (Set) this.extra;
        Dialog dialog5 = this.dialog;
        recordingActivity.getClass();
        ProgressDialogHelper progressDialogHelper4 = new ProgressDialogHelper(recordingActivity);
        progressDialogHelper4.show("Deleting Items...");
        // The static filesToDelete list is emptied before the deletion thread starts.
        RecordingActivity.filesToDelete.clear();
        new Thread(new gt(recordingActivity, set2, progressDialogHelper4, dialog5, 11)).start();
        return;
      case 8:
        VoiceNoteSettingActivity voiceNoteSettingActivity = (VoiceNoteSettingActivity) this.owner;
        RadioGroup radioGroup = (RadioGroup) this.extra;
        voiceNoteSettingActivity.getClass();
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        // Maps the checked radio id to a file extension; any other id, including -1 when nothing
        // is checked, gives "wav". For example, choosing rAmr stores "amr" under
        // "RecordingVoiceNoteFormat" and shows "amr" in the settings row.
        String format = checkedRadioButtonId == R.id.rM4a ? "m4a" : checkedRadioButtonId == R.id.rAac ? "aac" : checkedRadioButtonId == R.id.rAmr ? "amr" : checkedRadioButtonId == R.id.rMp3 ? "mp3" : "wav";
        c_2.putString(voiceNoteSettingActivity, "RecordingVoiceNoteFormat", format);
        ((TextView) voiceNoteSettingActivity.binding.k).setText(format);
        this.dialog.dismiss();
        return;
      case 9:
        VoiceRecordingSettingActivity voiceRecordingSettingActivity = (VoiceRecordingSettingActivity) this.owner;
        EditText editText2 = (EditText) this.extra;
        voiceRecordingSettingActivity.getClass();
        // Only a truly empty field falls back to "MyRec"; text made only of spaces is kept as
        // typed.
        String prefix = !editText2.getText().toString().isEmpty() ? editText2.getText().toString() : "MyRec";
        c_2.putString(voiceRecordingSettingActivity, "FileNamePrefix", prefix);
        voiceRecordingSettingActivity.binding.prefixText.setText(prefix);
        this.dialog.dismiss();
        return;
      case 10:
        // This case and the next pass everything, including the clicked view, to static helpers on
        // AfterCallFragment.
        AfterCallFragment.onSaveRecordingClick((AfterCallFragment) this.owner, (EditText) this.extra, this.dialog, view);
        return;
      case 11:
        AfterCallFragment.translateSelectedAudio((AfterCallFragment) this.owner, this.dialog, (AudioFileBackup) this.extra, view);
        return;
      case 12:
        RecordingItemListener recordingItemListener = (RecordingItemListener) this.owner;
        AudioFileBackup audioFileBackup3 = (AudioFileBackup) this.extra;
        ((AfterCallFragment) recordingItemListener.owner).SelectLanguage(audioFileBackup3);
        this.dialog.dismiss();
        return;
      default:
        RecordingsFragment recordingsFragment = (RecordingsFragment) this.owner;
        MusicItem musicItem2 = (MusicItem) this.extra;
        // soundRequest picks the target: 1 calls setSound(1, path, false, true), 2 makes an alarm
        // sound, 3 calls setSound(2, path, true, false), and any other value only shows a toast
        // and leaves the dialog open.
        int request = recordingsFragment.soundRequest;
        if (request == 1) {
          // Without the write-settings permission the fragment's settings dialog is shown instead,
          // and the choice dialog is still dismissed.
          if (!Settings.System.canWrite(recordingsFragment.requireActivity())) {
            recordingsFragment.showWriteSettingsDialog();
          } else {
            recordingsFragment.setSound(1, musicItem2.path, false, true);
          }
          this.dialog.dismiss();
          return;
        }
        if (request == 2) {
          if (!Settings.System.canWrite(recordingsFragment.requireActivity())) {
            recordingsFragment.showWriteSettingsDialog();
          } else {
            Context requireContext = recordingsFragment.requireContext();
            String path = musicItem2.path;
            File file2 = new File(path);
            if (!file2.exists()) {
              Toast.makeText(requireContext, requireContext.getString(R.string.alarm_sound_file_does_not_exist), Toast.LENGTH_SHORT).show();
            } else {
              try {
                // The file is first copied by copyToAlarms, then a MediaStore row is made for the
                // copy with relative_path set to the Alarms directory and is_alarm true.
                File copyToAlarms = RecordingsFragment.copyToAlarms(file2);
                ContentResolver contentResolver = requireContext.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", copyToAlarms.getName());
                contentValues.put("title", copyToAlarms.getName());
                contentValues.put("mime_type", "audio/mp3");
                contentValues.put("is_alarm", Boolean.TRUE);
                contentValues.put("relative_path", Environment.DIRECTORY_ALARMS);
                Uri insert = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
                // A null insert writes nothing and shows no toast, though the dialog is still
                // dismissed below.
                if (insert != null) {
                  try {
                    FileInputStream fileInputStream = new FileInputStream(copyToAlarms);
                    try {
                      OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                      try {
                        // Copies in 1024-byte chunks; read returns -1 at end of stream, and the <=
                        // 0 test ends the loop on that value.
                        byte[] buffer = new byte[1024];
                        while (true) {
                          int read = fileInputStream.read(buffer);
                          if (read <= 0) {
                            break;
                          } else {
                            openOutputStream.write(buffer, 0, read);
                          }
                        }
                        if (openOutputStream != null) {
                          openOutputStream.close();
                        }
                        fileInputStream.close();
                        // The new entry becomes the default
                        // alarm sound.
                        RingtoneManager.setActualDefaultRingtoneUri(requireContext, RingtoneManager.TYPE_ALARM, insert);
                        Toast.makeText(requireContext, requireContext.getString(R.string.alarm_sound_set_successfully), Toast.LENGTH_SHORT).show();
                        // soundRequest goes back to 1 after success and after each failure path.
                        recordingsFragment.soundRequest = 1;
                      } catch (Throwable writeError) {
                        // On a write error the output stream is closed, and any error from closing
                        // is attached as suppressed so the first error is the one rethrown.
                        if (openOutputStream != null) {
                          try {
                            openOutputStream.close();
                          } catch (Throwable closeError) {
                            writeError.addSuppressed(closeError);
                          }
                        }
                        throw writeError;
                      }
                    } catch (Throwable streamError) {
                      // The input stream is closed on any failure that escapes the inner block,
                      // before the error is rethrown.
                      try {
                        fileInputStream.close();
                      } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                      }
                      throw streamError;
                    }
                  } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(requireContext, requireContext.getString(R.string.failed_to_set_alarm_sound), Toast.LENGTH_SHORT).show();
                    recordingsFragment.soundRequest = 1;
                  }
                }
              } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(requireContext, requireContext.getString(R.string.failed_to_set_alarm_sound), Toast.LENGTH_SHORT).show();
                recordingsFragment.soundRequest = 1;
              }
            }
          }
          this.dialog.dismiss();
          return;
        }
        if (request == 3) {
          if (!Settings.System.canWrite(recordingsFragment.requireActivity())) {
            recordingsFragment.showWriteSettingsDialog();
          } else {
            recordingsFragment.setSound(2, musicItem2.path, true, false);
          }
          this.dialog.dismiss();
          return;
        }
        Toast.makeText(recordingsFragment.requireActivity(), recordingsFragment.getString(R.string.select_anyone_of_this), Toast.LENGTH_SHORT).show();
        return;
    }
  }

  /**
   * Extra comes second here and dialog third; both constructors fill the same four fields.
   */
  public DialogClickListener(Object owner, Object extra, Dialog dialog, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.extra = extra;
    this.dialog = dialog;
  }
}
