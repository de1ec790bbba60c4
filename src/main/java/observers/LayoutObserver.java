/*
 * Runs on every global layout of the note editor until the list can be measured, then pins the
 * list's height once and stops listening.
 */
package observers;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;

/**
 * Limits the note editor's list of voice attachments to the height of four rows once it holds more.
 */
public final class LayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final AddEditNoteActivity activity;

    public LayoutObserver(AddEditNoteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        RecyclerView list = activity.binding.rvAudioList;
        // A drawn row is needed to measure; with four or fewer items the listener stays, so a
        // later layout with a fifth still triggers it.
        if (list.getChildCount() > 0 && activity.audioAdapter.getItemCount() > 4) {
            View first = list.getChildAt(0);
            ViewGroup.LayoutParams params = list.getLayoutParams();
            // Rows 120 px tall give 480 px.
            params.height = first.getHeight() * 4;
            list.setLayoutParams(params);
            // Later resizes are not applied.
            list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
