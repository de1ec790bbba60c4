/*
 * Holds one flag's name, fallback value and optional supplier, and works out its current value in
 * resolve. A non-null argument wins outright, and the fallback is used while FlagContext.current
 * is null. On the main thread resolve returns the last refreshed flagValue, or the fallback when
 * none is set. Off the main thread it first refreshes flagValue on every holder in Flags.ALL, then
 * reads this holder's supplier directly. globalLock guards those flagValue writes for all holders
 * at once.
 */
package app.measurement;

import java.util.List;

import common.ThreadUtils;
import flags.FlagContext;

public final class FlagHolder {
    public static final Object globalLock = new Object();
    public final Object instanceLock;
    public final String name;
    public final Object cachedValue;
    public final ValueSupplier supplier;
    public volatile Object flagValue;

    public FlagHolder(String name, Object defaultValue, ValueSupplier supplier) {
        Object lock = new Object();
        this.instanceLock = lock;
        this.flagValue = null;
        this.name = name;
        this.cachedValue = defaultValue;
        this.supplier = supplier;
    }

    public final Object resolve(Object resolved) {
        // The empty block only waits until no other thread holds instanceLock.
        synchronized (this.instanceLock) {
        }
        if (resolved != null) {
            return resolved;
        }
        if (FlagContext.current == null) {
            return this.cachedValue;
        }
        synchronized (globalLock) {
            if (ThreadUtils.isMainThread()) {
                return this.flagValue == null ? this.cachedValue : this.flagValue;
            }
        }
        try {
            // A supplier that throws IllegalStateException leaves null cached for its holder. A
            // SecurityException ends the whole refresh loop early, but resolution still continues
            // below.
            for (FlagHolder holder : (List<FlagHolder>) Flags.ALL) {
                if (!ThreadUtils.isMainThread()) {
                    Object value = null;
                    try {
                        ValueSupplier holderSupplier = holder.supplier;
                        if (holderSupplier != null) {
                            value = holderSupplier.getValue();
                        }
                    } catch (IllegalStateException e) {
                    }
                    synchronized (globalLock) {
                        holder.flagValue = value;
                    }
                } else {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
            }
        } catch (SecurityException e2) {
        }
        // Without a supplier, or when its read throws IllegalStateException or SecurityException,
        // the fallback value is returned.
        ValueSupplier supplier = this.supplier;
        if (supplier == null) {
            return this.cachedValue;
        }
        try {
            return supplier.getValue();
        } catch (IllegalStateException | SecurityException e3) {
            return this.cachedValue;
        }
    }
}
