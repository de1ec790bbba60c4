package app.measurement;

/** The measurement log as the app receiver uses it: k for warnings, p for verbose notes. */
public final class v0_2 {
    public final LogChannel k;
    public final LogChannel p;

    public v0_2(MeasurementLogger logger) {
        this.k = logger.warningLog;
        this.p = logger.verboseLog;
    }
}
