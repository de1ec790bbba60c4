package report;

import java.util.List;

/**
 * What was running when a report was made: the threads, the exception, the exit, the signal and
 * the loaded binaries.
 */
public final class Execution {
    public final List threads;
    public final ExceptionInfo exception;
    public final ExitInfo exit;
    public final Signal signal;
    public final List binaries;

    public Execution(List threads, ExceptionInfo exception, ExitInfo exit, Signal signal, List binaries) {
        this.threads = threads;
        this.exception = exception;
        this.exit = exit;
        this.signal = signal;
        this.binaries = binaries;
    }
}
