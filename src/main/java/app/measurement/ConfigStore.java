package app.measurement;

import androidx.collection.ArrayMap;
import androidx.collection.LruCache;

import com.google.android.gms.internal.measurement.u2_2;
import com.google.android.gms.internal.measurement.w_2;

/**
 * The measurement configs of apps by app id (configs), and the rule runtimes built from them,
 * cached for 20 apps (cache).
 */
public final class ConfigStore extends MeasurementComponent {
    public final ArrayMap configs = new ArrayMap();
    public final LruCache cache = new CacheEntryLoader(this);

    public ConfigStore(Scheduler scheduler) {
        super(scheduler);
    }

    public final boolean hasConfig(String appId) {
        return configs.containsKey(appId);
    }

    /** An app with no config stored gets an empty one. */
    public final void loadConfig(String appId) {
        u2_2 config = new u2_2();
        configs.put(appId, config);
        applyConfig(appId, config);
    }

    public final void applyConfig(String appId, u2_2 config) {
        cache.put(appId, new w_2(config));
    }
}
