package app.model;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import app.loader.DataFetchRequest;
import app.loader.Loader;
import app.loader.TaggedDelegate;

/**
 * Loads a GlideUrl over HTTP, keyed by the URL, with the timeout that the options give. The
 * delegate is the model cache of the factory that built it.
 */
public final class TaggedLoader implements Loader {
    public final TaggedDelegate modelCache;

    public TaggedLoader(TaggedDelegate modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public DataFetchRequest buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) model;
        return new DataFetchRequest(url, new HttpUrlFetcher(url, options.get(HttpGlideUrlLoader.TIMEOUT)));
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }
}
