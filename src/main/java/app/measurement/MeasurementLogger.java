package app.measurement;

import android.util.Log;

/**
 * The measurement log, under one tag, with a channel per level. Errors and warnings have three
 * channels each: of the service, internal ones, and plain ones. verbose is verboseLog.
 */
public final class MeasurementLogger {
    public final String tag;
    public final LogChannel debugLog = new LogChannel(this, Log.DEBUG);
    public final LogChannel serviceErrorLog = new LogChannel(this, Log.ERROR);
    public final LogChannel internalErrorLog = new LogChannel(this, Log.ERROR);
    public final LogChannel errorLog = new LogChannel(this, Log.ERROR);
    public final LogChannel serviceWarningLog = new LogChannel(this, Log.WARN);
    public final LogChannel internalWarningLog = new LogChannel(this, Log.WARN);
    public final LogChannel warningLog = new LogChannel(this, Log.WARN);
    public final LogChannel infoLog = new LogChannel(this, Log.INFO);
    public final LogChannel verboseLog = new LogChannel(this, Log.VERBOSE);
    public final LogChannel verbose = verboseLog;

    public MeasurementLogger(String tag) {
        this.tag = tag;
    }

    /**
     * Whether messages of this android.util.Log priority are written.
     */
    public final boolean isLoggable(int priority) {
        return Log.isLoggable(tag, priority);
    }
}
