/*
 * Click listener that empties the note editor held in NotesActivity's static binding, ignoring the
 * clicked view.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;

public final class ClearTextClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ((EditText) NotesActivity.binding.noteEditor).setText("");
    }
}
