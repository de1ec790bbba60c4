/*
 * Mode 0 sorts a note list and installs it into NotesActivity's static list and adapter; mode 1
 * and the default hand the list to AfterCallFragment's refresh methods instead.
 */
package app.listeners;

import app.sorting.NoteComparator;
import adapters.NoteAdapter;

import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.callerInfo.AfterCallFragment;

import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class SortAndRefreshTask implements Runnable {

    public final int mode;

    public final List items;

    public SortAndRefreshTask(List list, int i) {
        this.mode = i;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                List notes = NotesActivity.notes;
                // The previous static list is emptied before being replaced; a null or empty list
                // is left alone.
                if (notes != null && notes.size() > 0) {
                    NotesActivity.notes.clear();
                }
                try {
                    Collections.sort(this.items, new NoteComparator(5));
                } catch (ConcurrentModificationException e) {
                    e.printStackTrace();
                }
                NotesActivity.notes = this.items;
                NotesActivity.updateEmptyState(this.items);
                NoteAdapter adapter = NotesActivity.adapter;
                adapter.notes = this.items;
                // The adapter gets the same list object as the static field, then redraws
                // everything.
                adapter.notifyDataSetChanged();
                break;
            case 1:
                AfterCallFragment.refreshNoteListAndNotify(this.items);
                break;
            default:
                AfterCallFragment.refreshNotesAdapter(this.items);
                break;
        }
    }
}
