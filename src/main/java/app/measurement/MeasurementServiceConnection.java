package app.measurement;

/** The connection of a MeasurementServiceClient to the measurement service. */
public final class MeasurementServiceConnection {
    public final MeasurementServiceClient client;

    public MeasurementServiceConnection(MeasurementServiceClient client) {
        this.client = client;
    }
}
