package transports;

import com.google.android.datatransport.runtime.TransportContext;

/** A transport of the data-transport runtime: its events go out in context. */
public final class TransportImpl {
    public final TransportContext context;

    public TransportImpl(TransportContext context) {
        this.context = context;
    }
}
