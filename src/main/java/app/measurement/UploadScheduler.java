package app.measurement;

/** When the next upload runs. A component of the Uploader. */
public final class UploadScheduler extends UploadComponent {
    public UploadScheduler(Uploader owner) {
        super(owner);
    }
}
