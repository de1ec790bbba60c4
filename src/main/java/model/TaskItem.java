package model;

/**
 * A row of the note_tasks table: one checklist line of the note noteId.
 */
public class TaskItem {
    public int id;
    public int noteId;
    public String text;
    public boolean done;
    public long lastModified;
    public boolean isDeleted;

    public TaskItem(String text, boolean done, long lastModified, boolean isDeleted) {
        this.text = text;
        this.done = done;
        this.lastModified = lastModified;
        this.isDeleted = isDeleted;
    }
}
