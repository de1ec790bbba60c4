package app.loader;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Builds a Loader, with the MultiModelLoaderFactory passed in to each call.
 */
public interface ModelFactory {
   Loader build(MultiModelLoaderFactory options);
}
