package callbacks;

import java.util.List;

/** Receives the result of a note or file job; a list of notes comes through onNotesLoaded. */
public interface NotesCallback {
    void onResult(Object value);

    default void onNotesLoaded(List notes) {
        onResult(notes);
    }
}
