package app.base;

import com.bumptech.glide.util.pool.FactoryPools;

import cache.DigestHolder;

/**
 * Makes the objects of a pool that its owner set up; kind 25 makes digest holders.
 */
public final class PoolFactory implements FactoryPools.Factory {
    public final Object owner;
    public final int kind;

    public PoolFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object create() {
        return new DigestHolder();
    }
}
