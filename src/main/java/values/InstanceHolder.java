/*
 * A Provider whose get hands back the very object given at construction on every call, null
 * included.
 */
package values;

import inject.Provider;

/**
 * Provides one fixed instance.
 */
public final class InstanceHolder implements Provider {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return instance;
    }
}
