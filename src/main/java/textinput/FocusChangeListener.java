/*
 * Hides the soft keyboard when the listened-to view loses focus. It asks the activity's input
 * method service to close input for that view's window, so the field that just lost focus no
 * longer holds the keyboard open.
 */
package textinput;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;

/**
 * Search field of the notes list: the keyboard is hidden when the field loses focus.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final NotesActivity activity;

    public FocusChangeListener(NotesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus changes nothing here; only losing it closes the keyboard.
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
