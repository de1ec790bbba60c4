/*
 * Abstract hook that subclasses fill in through initialize. It also holds a shared
 * AtomicReference, initially empty, and an AtomicBoolean starting at false.
 */
package rules;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Initializer {
    public static final AtomicReference reference = new AtomicReference();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public abstract void initialize();
}
