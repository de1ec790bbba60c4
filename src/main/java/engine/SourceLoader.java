package engine;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.loader.DataFetchRequest;

/**
 * A load from the model's source: the request being fetched (loadData), whom to tell (callback),
 * the key it tried (originalKey), the load's settings (helper) and data waiting to be written to
 * the disk cache (dataToCache).
 */
public final class SourceLoader {
    public final LoadHelper helper;
    public final FetcherCallback callback;
    public volatile DataFetchRequest loadData;
    public Key originalKey;
    public Object dataToCache;

    public SourceLoader(LoadHelper helper, FetcherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    /**
     * The settings of one load.
     */
    public static final class LoadHelper {
        public final DiskCacheStrategy diskCacheStrategy;

        public LoadHelper(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
        }
    }
}
