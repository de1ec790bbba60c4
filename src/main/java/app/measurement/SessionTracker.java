package app.measurement;

/** The measurement sessions of the uploaded data. A component of the Uploader. */
public final class SessionTracker extends UploadComponent {
    public SessionTracker(Uploader owner) {
        super(owner);
    }
}
