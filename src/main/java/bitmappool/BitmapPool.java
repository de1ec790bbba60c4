package bitmappool;

import android.graphics.Bitmap;

/**
 * How a bitmap pool keeps its bitmaps: b puts one, c takes one for a size and config (null when
 * none), removeLast evicts one, e and f describe a bitmap for logs, g is a bitmap's size in bytes.
 */
public interface BitmapPool {
    void b(Bitmap bitmap);

    Bitmap c(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String e(Bitmap bitmap);

    String f(int width, int height, Bitmap.Config config);

    int g(Bitmap bitmap);
}
