package app.loader;

import app.core.ViewFinder;
import app.keys.CacheKey;

import java.util.Collections;
import java.util.List;

/**
 * paths is always the empty list. Only key and dataFetcher come from the caller.
 */
public final class DataFetchRequest {
   public final CacheKey key;
   public final List paths;
   public final com.bumptech.glide.load.data.e_2 dataFetcher;

   public DataFetchRequest(CacheKey key, com.bumptech.glide.load.data.e_2 dataFetcher) {
      List paths = Collections.emptyList();
      // Each value passes through ViewFinder.checkNotNull before it is stored.
      ViewFinder.checkNotNull(key);
      this.key = key;
      ViewFinder.checkNotNull(paths);
      this.paths = paths;
      ViewFinder.checkNotNull(dataFetcher);
      this.dataFetcher = dataFetcher;
   }
}
