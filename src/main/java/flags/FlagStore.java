package flags;

import java.util.concurrent.ConcurrentHashMap;

/** Named boolean flags, safe to write from any thread. */
public final class FlagStore {
    public final ConcurrentHashMap<String, Boolean> flags = new ConcurrentHashMap<>();

    public final void put(String name, Boolean value) {
        flags.put(name, value);
    }
}
