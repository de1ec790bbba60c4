package loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;

import app.loader.DataFetchRequest;
import app.loader.Loader;

/**
 * Loads any model through its state; the key is the model itself, so width, height and options do
 * not change it.
 */
public final class ModelImpl implements Loader {
    public final ModelState state;
    public final int kind;

    public ModelImpl(ModelState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public DataFetchRequest buildLoadData(Object model, int width, int height, Options options) {
        return new DataFetchRequest(new ObjectKey(model), this.state.buildFetcher(model));
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }
}
