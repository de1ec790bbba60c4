package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Told how a source load went: the data, a failure, or that the load must run again (after the
 * data was parked for the disk cache).
 */
public interface FetcherCallback {
    void onFetchReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

    void onFetchFailed(Key attemptedKey, Exception error, DataFetcher fetcher, DataSource dataSource);

    void reschedule();
}
