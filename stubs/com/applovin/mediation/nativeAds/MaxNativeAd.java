// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAd (AppLovin MAX): the assets of a native
// ad. The stand-in never loads one.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;

public abstract class MaxNativeAd {
    public abstract MaxNativeAdImage getMainImage();

    public abstract float getMediaContentAspectRatio();

    public abstract static class MaxNativeAdImage {
        public abstract Drawable getDrawable();
    }
}
