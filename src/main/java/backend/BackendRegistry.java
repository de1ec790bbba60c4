package backend;

import android.content.Context;

/**
 * The transport backends that the app's manifest declares, built with the factory's contexts.
 */
public final class BackendRegistry {
    public final Context context;
    public final ContextFactory contextFactory;

    public BackendRegistry(Context context, ContextFactory contextFactory) {
        this.context = context;
        this.contextFactory = contextFactory;
    }
}
