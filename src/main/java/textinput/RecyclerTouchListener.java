package textinput;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;

/**
 * Touching the notes list takes the focus from the search field, which hides the keyboard; the
 * touch itself still goes to the list.
 */
public final class RecyclerTouchListener implements View.OnTouchListener {
    public final int kind;
    public final NotesActivity activity;

    public RecyclerTouchListener(NotesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        NotesActivity.binding.noteEditor.clearFocus();
        return false;
    }
}
