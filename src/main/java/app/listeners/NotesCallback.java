/*
 * Two-step callback that first triggers a notes load and then hands the loaded list to the UI
 * thread. Action 0 asks the search helper to load notes with a new action-1 callback, and that
 * callback posts a sort-and-refresh task with the result.
 */
package app.listeners;

import callbacks.BooleanCallback;

import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;

import java.util.List;

public final class NotesCallback implements BooleanCallback, callbacks.NotesCallback {
    public final int action;
    public final NotesActivity activity;

    public NotesCallback ( NotesActivity activity, int action ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResult ( Object obj ) {
        int action = this.action;
        NotesActivity activity = this.activity;
        switch (action) {
            case 0:
                NotesActivity.searchHelper.loadNotes(new NotesCallback(activity, 1));
                return;
            default:
                // obj is cast to List, so this branch expects the loaded notes as its result.
                activity.mainHandler.post(new SortAndRefreshTask(( List ) obj, 0));
        }
    }
}
