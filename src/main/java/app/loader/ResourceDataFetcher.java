/*
 * Glide fetcher that loads one resource by id through a ResourceDecoder, which also supplies the
 * data class and releases what it loaded. loadData keeps the result in data before passing it to
 * the callback, and cleanup later hands that same object to the decoder's close.
 */
package app.loader;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

import com.bumptech.glide.load.DataSource;

public final class ResourceDataFetcher implements DataFetcher {
	public final Resources resources;
    public final Resources.Theme theme;
    public final ResourceDecoder decoder;
    public final int resourceId;

    public ResourceDataFetcher(Resources.Theme theme, Resources resources, ResourceDecoder decoder, int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.decoder = decoder;
        this.resourceId = resourceId;
    }

    public Object data;

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            // Loads synchronously on the calling thread; only a missing resource goes to
            // onLoadFailed, and other exceptions propagate to the caller.
            data = decoder.loadResource(resources, resourceId, theme);
            callback.onDataReady(data);
        } catch (Resources.NotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public Class getDataClass() {
        return decoder.getResourceClass();
    }

    @Override
    public void cancel() {
        // Do nothing.
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public void cleanup() {
        // With no loaded object, whether loadData never ran or the resource was missing, there is
        // nothing to close.
        if (data == null) {
            return;
        }
        try {
            decoder.close(data);
        } catch (IOException e) {
            // Ignored
        }
    }
}
