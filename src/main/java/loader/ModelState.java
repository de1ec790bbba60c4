package loader;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Opens the data of one model: ModelImpl asks it for the fetcher of each load.
 */
public interface ModelState {
    DataFetcher buildFetcher(Object model);
}
