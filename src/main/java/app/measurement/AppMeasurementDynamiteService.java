package app.measurement;

/**
 * The measurement service's calls of this copy of the measurement runtime; b is the runtime they
 * act on. (Play services' own AppMeasurementDynamiteService keeps its runtime to itself.)
 */
public class AppMeasurementDynamiteService {
    public final MeasurementHost b;

    public AppMeasurementDynamiteService(MeasurementHost host) {
        this.b = host;
    }
}
