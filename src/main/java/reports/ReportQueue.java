package reports;

import transports.TransportImpl;

/** Queued crash reports, sent through transport. */
public final class ReportQueue {
    public final TransportImpl transport;

    public ReportQueue(TransportImpl transport) {
        this.transport = transport;
    }
}
