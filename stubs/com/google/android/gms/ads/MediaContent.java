// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads): a native ad's main
// image or video.
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();
}
