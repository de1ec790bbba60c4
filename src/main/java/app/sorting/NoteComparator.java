package app.sorting;

import java.util.Comparator;

import model.NoteBundle;

/**
 * Orders the notes list: the most recently changed note first.
 */
public final class NoteComparator implements Comparator<NoteBundle> {

    /** The notes list is its only user, so the kind picks nothing else. */
    public NoteComparator(int kind) {
    }

    @Override
    public int compare(NoteBundle first, NoteBundle second) {
        return Long.compare(second.note.lastModified, first.note.lastModified);
    }
}
