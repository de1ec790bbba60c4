package app.measurement;

/** Watches the uploads of an Uploader. */
public final class UploadMonitor {
    public final Uploader owner;

    public UploadMonitor(Uploader owner) {
        this.owner = owner;
    }
}
