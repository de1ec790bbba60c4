package app.measurement;

/** Sends the Uploader's bundles. */
public final class UploadDispatcher {
    public final Uploader owner;

    public UploadDispatcher(Uploader owner) {
        this.owner = owner;
    }
}
