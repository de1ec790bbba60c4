/*
 * Fills an LRU cache on a miss for an app id by having ConfigStore load or apply that id's config.
 * It then looks the entry up in a copy of ConfigStore's own cache. When the store reports no
 * config for the id, create returns null, which LruCache treats as no value, so nothing is cached
 * for it.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

import java.util.LinkedHashMap;

import androidx.collection.LruCache;

/**
 * LruCache of size 20 keyed by app id. On a miss, create builds the entry from ConfigStore.
 */
public final class CacheEntryLoader extends LruCache {
    public final ConfigStore configStore;

    public CacheEntryLoader(ConfigStore configStore) {
        super(20);
        this.configStore = configStore;
    }

    @Override
    public final Object create(Object key) {
        String id = (String) key;
        Preconditions.checkNotEmpty(id);
        ConfigStore configStore = this.configStore;
        configStore.checkInitialized();
        Preconditions.checkNotEmpty(id);
        if (configStore.hasConfig(id)) {
            // Both a missing key and a key mapped to null force a full loadConfig; only a non-null
            // stored config is applied directly.
            if (!configStore.configs.containsKey(id) || configStore.configs.getOrDefault(id, null) == null) {
                configStore.loadConfig(id);
            } else {
                configStore.applyConfig(id, (com.google.android.gms.internal.measurement.u2_2) configStore.configs.getOrDefault(id, null));
            }
            LruCache cache = configStore.cache;
            LinkedHashMap map;
            // The snapshot is taken under the cache's own lock and copied, so the lookup reads a
            // stable map even if other threads change the cache.
            synchronized (cache) {
                map = new LinkedHashMap(cache.snapshot());
            }
            return (com.google.android.gms.internal.measurement.w_2) map.get(id);
        }
        return null;
    }
}
