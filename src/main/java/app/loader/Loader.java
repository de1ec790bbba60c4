package app.loader;

import com.bumptech.glide.load.Options;

/**
 * Turns a model into the request that fetches its data, for the models it handles.
 */
public interface Loader {
    DataFetchRequest buildLoadData(Object model, int width, int height, Options options);

    boolean handles(Object model);
}
