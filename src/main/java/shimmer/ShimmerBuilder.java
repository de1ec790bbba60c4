package shimmer;

import crypto.DelegatingWrapper;

/**
 * Builds a shimmer's settings: its delegate is a new ShimmerParams (kind 5), which
 * applyTypedArray fills from layout attributes and buildShimmerGradient completes.
 */
public abstract class ShimmerBuilder extends DelegatingWrapper {
    public ShimmerBuilder() {
        super(5);
    }
}
