package model;

import java.util.List;

/**
 * A note with the recordings and checklist tasks whose noteId is the note's id.
 */
public class NoteBundle {
    public NamedEntity note;
    public List audioFiles;
    public List tasks;

    public NoteBundle(NamedEntity note, List audioFiles, List tasks) {
        this.note = note;
        this.audioFiles = audioFiles;
        this.tasks = tasks;
    }
}
