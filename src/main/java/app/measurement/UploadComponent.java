package app.measurement;

/** A part of the Uploader that counts itself there once initialized. */
public abstract class UploadComponent extends MeasurementComponent {
    public final Uploader owner;

    protected UploadComponent(Uploader owner) {
        super(owner.scheduler);
        this.owner = owner;
    }

    @Override
    public void initialize() {
        super.initialize();
        owner.initializedCount++;
    }
}
