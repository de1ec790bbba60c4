// Stand-in for com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl (AppLovin SDK): a loaded
// native ad. The stand-in SDK never loads one, so none is made.
package com.applovin.impl.sdk.nativeAd;

public final class AppLovinNativeAdImpl {
}
