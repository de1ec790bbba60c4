package app.adload;

/**
 * What a finished load hands on to the code waiting for it.
 */
public final class LoadResult {
}
