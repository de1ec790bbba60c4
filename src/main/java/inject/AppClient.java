/*
 * Holds five parts fixed at construction; every field is final and set only by the constructor.
 */
package inject;

import android.app.Application;

/**
 * The client that AudioFileDao's factory role builds.
 */
public final class AppClient {
    public final Application application;
    public final ClientRequests requests;
    public final ClientStore store;
    public final ClientOptions options;
    /**
     * Typed as ValueProvider, so any Provider can be passed here.
     */
    public final ValueProvider client;

    public AppClient(Application application, ClientRequests requests, ClientStore store, ClientOptions options,
            ValueProvider client) {
        this.application = application;
        this.requests = requests;
        this.store = store;
        this.options = options;
        this.client = client;
    }
}
