// Stand-in for com.applovin.impl.sdk.utils.ImageViewUtils (AppLovin SDK): shows a downloaded ad
// image in its view.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageViewUtils {
    private ImageViewUtils() {
    }

    public static void c(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
