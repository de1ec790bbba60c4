/*
 * Maps lower-cased names to handlers, so registering a name again in any case replaces the earlier
 * handler.
 */
package app.registry;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class HandlerRegistry {
    public final ConcurrentHashMap handlers = new ConcurrentHashMap();

    public final void register(String name, Handler handler) {
        // Locale.ENGLISH keeps the lower-casing independent of the device locale.
        handlers.put(name.toLowerCase(Locale.ENGLISH), handler);
    }
}
