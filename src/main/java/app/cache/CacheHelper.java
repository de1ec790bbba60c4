package app.cache;

import app.loader.TaggedDelegate;

/**
 * The cache state of a loader delegate made with no role.
 */
public final class CacheHelper {
    public final TaggedDelegate owner;

    public CacheHelper(TaggedDelegate owner) {
        this.owner = owner;
    }
}
