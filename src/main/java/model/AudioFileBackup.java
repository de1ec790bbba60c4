package model;

/**
 * A row of the audio_files table: a voice recording attached to the note noteId.
 */
public class AudioFileBackup {
    public int id;
    public int noteId;
    public String name;
    public String path;
    public long duration;
    public long size;
    public long lastModified;
    public boolean isDeleted;

    public AudioFileBackup(String name, String path, long duration, long size, long lastModified, boolean isDeleted) {
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.size = size;
        this.lastModified = lastModified;
        this.isDeleted = isDeleted;
    }
}
