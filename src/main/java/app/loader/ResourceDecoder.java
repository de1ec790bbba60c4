/*
 * Per-type strategy a ResourceDataFetcher uses to load, type and release a resource.
 */
package app.loader;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceDecoder {
    Object loadResource(Resources resources, int resourceId, Resources.Theme theme);

    Class getResourceClass();

    void close(Object data) throws IOException;
}
