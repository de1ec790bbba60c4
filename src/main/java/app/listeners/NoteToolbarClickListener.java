/*
 * Handles the buttons of dialogs shown while a note is being edited. Kind 0 resumes recording and
 * kind 1 stops it, and every other kind ends recording and then saves, deletes or discards the
 * note. Saves and deletes go to the AppRepository executor with a NoteCallback whose kind decides
 * what the editor does when the work finishes. Whether a note counts as empty depends on both text
 * fields and both item lists.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.utils.WaveformView;

import model.AudioFileBackup;
import model.NamedEntity;
import model.NoteBundle;
import model.TaskItem;
import app.background.AppRepository;
import background.SaveNoteTask;
import data.NoteDeleteTask;
import state.RecordingState;
import utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;

public final class NoteToolbarClickListener implements View.OnClickListener {
  public final int kind;
  public final AddEditNoteActivity activity;
  public final Dialog dialog;

  /**
   * The dialog is dismissed by every branch of onClick.
   */
  public NoteToolbarClickListener(AddEditNoteActivity addEditNoteActivity, Dialog dialog, int kind) {
    this.kind = kind;
    this.activity = addEditNoteActivity;
    this.dialog = dialog;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int kind = this.kind;
    Dialog dialog = this.dialog;
    AddEditNoteActivity addEditNoteActivity = this.activity;
    switch (kind) {
      case 0:
        addEditNoteActivity.getClass();
        dialog.dismiss();
        addEditNoteActivity.resumeRecording();
        return;
      case 1:
        // The empty placeholder is hidden only while the list container is visible.
        if (addEditNoteActivity.binding.llPlayer.getVisibility() == View.VISIBLE) {
          addEditNoteActivity.binding.llRecording.setVisibility(View.GONE);
        } else {
          addEditNoteActivity.binding.llRecording.setVisibility(View.VISIBLE);
        }
        // The placeholder is adjusted before stopRecording runs.
        addEditNoteActivity.stopRecording();
        dialog.dismiss();
        return;
      default:
        addEditNoteActivity.getClass();
        // Recording state, the timer, the waveform samples and the pending ticker are all cleared
        // before the note is built, so the saved note reflects a stopped recorder.
        RecordingState.stop();
        Timer timer = addEditNoteActivity.recordTimer;
        if (timer != null) {
          timer.cancel();
        }
        WaveformView waveformView = addEditNoteActivity.binding.audioRecordView;
        waveformView.amplitudes.clear();
        waveformView.invalidate();
        addEditNoteActivity.handler.removeCallbacks(addEditNoteActivity.recordTicker);
        // Date and time come from two separate Date objects. "hh:mm a" puts a 12-hour clock beside
        // an AM/PM marker, giving for example "02:05 PM".
        NamedEntity noteEntity = new NamedEntity(addEditNoteActivity.binding.tvNoteContent.getText().toString(), addEditNoteActivity.binding.tvTitle.getText().toString(), new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()), new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date()), addEditNoteActivity.noteFileName, System.currentTimeMillis(), false);
        // A non-null noteState means an existing note is being edited, so the note keeps its id.
        if (NotesActivity.noteState != null) {
          // An existing note left completely empty is deleted instead of saved
          if (ViewUtils.isEmpty(addEditNoteActivity.binding.tvNoteContent) && ViewUtils.isEmpty(addEditNoteActivity.binding.tvTitle) && addEditNoteActivity.audioItems.size() == 0 && addEditNoteActivity.taskItems.size() == 0) {
            // NoteCallback kind 4 sends the editor back to the notes list once the row is deleted.
            AppRepository appRepository = addEditNoteActivity.noteSaver;
            int noteId = NotesActivity.noteState.note.id;
            NoteCallback noteCallback = new NoteCallback(addEditNoteActivity, 4);
            appRepository.getClass();
            NoteDeleteTask noteDeleteTask = new NoteDeleteTask(appRepository, noteId, noteCallback, 3);
            appRepository.executor.execute(noteDeleteTask);
          } else {
            // The entity takes the existing id so the save targets the same note. Audio and task
            // items with noteId 0 are linked to it, and items that already carry an id are left
            // alone; for example, a new recording with noteId 0 under note 42 becomes 42.
            noteEntity.id = NotesActivity.noteState.note.id;
            Iterator it = addEditNoteActivity.audioItems.iterator();
            while (it.hasNext()) {
              AudioFileBackup audioFileBackup = (AudioFileBackup) it.next();
              if (audioFileBackup.noteId == 0) {
                audioFileBackup.noteId = noteEntity.id;
              }
            }
            Iterator it2 = addEditNoteActivity.taskItems.iterator();
            while (it2.hasNext()) {
              TaskItem taskItem = (TaskItem) it2.next();
              if (taskItem.noteId == 0) {
                taskItem.noteId = noteEntity.id;
              }
            }
            AppRepository appRepository2 = addEditNoteActivity.noteSaver;
            NoteBundle noteBundle = new NoteBundle(noteEntity, addEditNoteActivity.audioItems, addEditNoteActivity.taskItems);
            NoteCallback noteCallback2 = new NoteCallback(addEditNoteActivity, 5);
            appRepository2.getClass();
            // NoteCallback kind 5 calls runInBackground after the save.
            SaveNoteTask noteSaveTask = new SaveNoteTask(appRepository2, noteBundle, noteCallback2, 1);
            appRepository2.executor.execute(noteSaveTask);
          }
        } else if (ViewUtils.isEmpty(addEditNoteActivity.binding.tvNoteContent) && ViewUtils.isEmpty(addEditNoteActivity.binding.tvTitle) && addEditNoteActivity.audioItems.size() == 0 && addEditNoteActivity.taskItems.size() == 0) {
          // A new note with no text and no items is never stored; the editor just returns to the
          // list.
          addEditNoteActivity.startActivity(new Intent(addEditNoteActivity, NotesActivity.class));
          addEditNoteActivity.finish();
          addEditNoteActivity.overridePendingTransition(0, 0);
        } else {
          // A new note has no id yet, so its items are not linked here; saveNote gets NoteCallback
          // kind 6, which receives a Long and calls runInBackground.
          addEditNoteActivity.noteSaver.saveNote(new NoteBundle(noteEntity, addEditNoteActivity.audioItems, addEditNoteActivity.taskItems), new NoteCallback(addEditNoteActivity, 6));
        }
        dialog.dismiss();
        return;
    }
  }
}
