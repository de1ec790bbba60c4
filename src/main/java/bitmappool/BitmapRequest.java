/*
 * Mutable value key. Changing width, height or config after the key is placed in a hash map makes
 * it unfindable there.
 */
package bitmappool;

import android.graphics.Bitmap;

/** The key of pooled bitmaps: width, height and config; equal keys share a group. */
public final class BitmapRequest {
    public int width;
    public int height;
    public Bitmap.Config config;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitmapRequest)) {
            return false;
        }
        BitmapRequest other = (BitmapRequest) o;
        return width == other.width && height == other.height && config == other.config;
    }

    @Override
    public final int hashCode() {
        // Example: width 2 and height 3 give (62 + 3) × 31 = 2015, before adding the config's
        // hash. A null config adds 0.
        return ((width * 31) + height) * 31 + (config == null ? 0 : config.hashCode());
    }

    @Override
    public final String toString() {
        return "[" + width + "x" + height + "], " + config;
    }
}
