/*
 * Describes one saved recording as a plain object; as a java.io.Serializable it can be written and
 * read whole through Java serialization.
 */
package model;

/**
 * A row of the music_items table: a saved recording file.
 */
public class MusicItem implements java.io.Serializable {
    public long id;
    public String name;
    public String path;
    public String date;
    public String time;
    public long size;
    public long duration;
    public String thumb;
    /**
     * delete and isDeleted are two separate flags, each set from its own constructor argument.
     */
    public boolean delete;
    public String category;
    public long lastModified;
    public boolean isDeleted;

    /**
     * id stays 0 here; every other field takes its argument in order.
     */
    public MusicItem(String name, String path, String date, String time, long size, long duration, String thumb,
            boolean delete, String category, long lastModified, boolean isDeleted) {
        this.name = name;
        this.path = path;
        this.date = date;
        this.time = time;
        this.size = size;
        this.duration = duration;
        this.thumb = thumb;
        this.delete = delete;
        this.category = category;
        this.lastModified = lastModified;
        this.isDeleted = isDeleted;
    }
}
