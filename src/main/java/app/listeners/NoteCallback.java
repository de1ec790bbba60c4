/*
 * Reacts to the end of note database work and to language picks for one AddEditNoteActivity, with
 * kind choosing the reaction in onResult. Kinds 0, 4 and 7 open the notes list and finish the
 * editor, while 1, 2, 5 and 6 call runInBackground, ignoring the Void or Long result. Every other
 * kind, 3 included, takes the result as a list of notes. onLanguageSelected does not depend on
 * kind.
 */
package app.listeners;

import android.content.Intent;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;

import callbacks.NotesCallback;
import app.model.LanguageItem;
import app.base.TaskRunnable;
import app.ui.adapters.LanguageSelectListener;

import java.util.List;

public final class NoteCallback implements NotesCallback, LanguageSelectListener {
  public final int kind;
  public final AddEditNoteActivity activity;

  public NoteCallback(AddEditNoteActivity addEditNoteActivity, int kind) {
    this.kind = kind;
    this.activity = addEditNoteActivity;
  }

  @Override // app.ui.adapters.LanguageSelectListener
  public final void onLanguageSelected(LanguageItem languageItem) {
    AddEditNoteActivity addEditNoteActivity = this.activity;
    addEditNoteActivity.getClass();
    // The code and the display name are passed to c_2.putString under two separate keys,
    // "TransLanguage" and "language_name".
    c_2.putString(addEditNoteActivity, "TransLanguage", languageItem.code);
    c_2.putString(addEditNoteActivity, "language_name", languageItem.name);
  }

  @Override // callbacks.NotesCallback
  public final void onResult(Object value) {
    int kind = this.kind;
    AddEditNoteActivity addEditNoteActivity = this.activity;
    switch (kind) {
      case 0:
        Void result0 = (Void) value;
        addEditNoteActivity.getClass();
        addEditNoteActivity.startActivity(new Intent(addEditNoteActivity, NotesActivity.class));
        addEditNoteActivity.finish();
        addEditNoteActivity.overridePendingTransition(0, 0);
        return;
      case 1:
        Void result1 = (Void) value;
        addEditNoteActivity.runInBackground();
        return;
      case 2:
        // The Long result for kinds 2 and 6 is cast but not used; only the refresh runs.
        Long rowId2 = (Long) value;
        addEditNoteActivity.runInBackground();
        return;
      case 4:
        Void result4 = (Void) value;
        addEditNoteActivity.getClass();
        addEditNoteActivity.startActivity(new Intent(addEditNoteActivity, NotesActivity.class));
        addEditNoteActivity.finish();
        addEditNoteActivity.overridePendingTransition(0, 0);
        return;
      case 5:
        Void result5 = (Void) value;
        addEditNoteActivity.runInBackground();
        return;
      case 6:
        Long rowId6 = (Long) value;
        addEditNoteActivity.runInBackground();
        return;
      case 7:
        addEditNoteActivity.getClass();
        addEditNoteActivity.startActivity(new Intent(addEditNoteActivity, NotesActivity.class));
        addEditNoteActivity.finish();
        addEditNoteActivity.overridePendingTransition(0, 0);
        return;
      default:
        List list = (List) value;
        addEditNoteActivity.getClass();
        // The old static list is emptied before the reference is replaced, so any holder of the
        // old list sees it empty, and the screen update runs on the main thread through
        // TaskRunnable kind 28.
        NotesActivity.notes.clear();
        NotesActivity.notes = list;
        addEditNoteActivity.runOnUiThread(new TaskRunnable(28, addEditNoteActivity, list));
        return;
    }
  }
}
