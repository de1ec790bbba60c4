package components;

import java.util.HashSet;
import java.util.Set;

/**
 * A set filled from providers: providers waits for them until values is made, after which each
 * provider's value goes straight into values.
 */
public final class LazySet {
    public volatile Set values;
    public final Set providers = new HashSet();
}
