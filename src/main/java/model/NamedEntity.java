package model;

/**
 * A row of the notes table. Gson writes and reads these fields by name for backup.
 */
public class NamedEntity {
    public int id;
    public String content;
    public String title;
    public String date;
    public String time;
    public String category;
    public long lastModified;
    public boolean isDeleted;

    public NamedEntity(String content, String title, String date, String time, String category, long lastModified,
            boolean isDeleted) {
        this.content = content;
        this.title = title;
        this.date = date;
        this.time = time;
        this.category = category;
        this.lastModified = lastModified;
        this.isDeleted = isDeleted;
    }
}
