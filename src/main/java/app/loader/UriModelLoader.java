/*
 * Glide model loader for local Uris: handles accepts only the file, content and android.resource
 * schemes, and buildLoadData pairs a Uri-based cache key with a fetcher from the injected factory.
 */
package app.loader;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;

public final class UriModelLoader implements Loader {
	// Schemes of local URIs handled by this loader.
	public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"file", ContentResolver.SCHEME_CONTENT, ContentResolver.SCHEME_ANDROID_RESOURCE})));
    public final UriFetcherFactory factory;

    public UriModelLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public DataFetchRequest buildLoadData(Object model, int width, int height, Options options) {
        final Uri uri = (Uri) model;
        // The Uri alone is the cache key; width, height and options affect neither the key nor the
        // fetcher.
        return new DataFetchRequest(new ObjectKey(uri), factory.buildFetcher(uri));
    }

    @Override
    public boolean handles(Object model) {
        // A Uri with no scheme yields null, which is not in the set, so it is not handled.
        return SUPPORTED_SCHEMES.contains(((Uri) model).getScheme());
    }
}
