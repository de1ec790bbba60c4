/*
 * Bundles a Key, a DataFetcher and a list of paths into one request with final fields, each passed
 * through ViewFinder.checkNotNull before it is stored.
 */
package app.loader;

import views.ViewFinder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

public final class DataFetchRequest {
   public final Key key;
   public final List paths;
   public final DataFetcher dataFetcher;

   public DataFetchRequest(Key key, DataFetcher dataFetcher) {
      // The path list is always Collections.emptyList(), which is immutable.
      List paths = Collections.emptyList();
      ViewFinder.checkNotNull(key);
      this.key = key;
      ViewFinder.checkNotNull(paths);
      this.paths = paths;
      ViewFinder.checkNotNull(dataFetcher);
      this.dataFetcher = dataFetcher;
   }
}
