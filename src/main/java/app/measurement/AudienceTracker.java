package app.measurement;

/** The audiences that uploaded events are matched against. A component of the Uploader. */
public final class AudienceTracker extends UploadComponent {
    public AudienceTracker(Uploader owner) {
        super(owner);
    }
}
