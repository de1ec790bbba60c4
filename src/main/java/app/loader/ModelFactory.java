package app.loader;

/**
 * Builds a ModelLoader, with the LoaderRegistry passed in to each call.
 */
public interface ModelFactory {
   ModelLoader build(LoaderRegistry options);
}
