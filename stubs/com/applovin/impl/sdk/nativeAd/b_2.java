// Stand-in for an internal class of the AppLovin SDK (a native ad's view renderer). The stand-in
// SDK never loads a native ad; e is the SDK's hook for rendering one and has nothing to act on.
package com.applovin.impl.sdk.nativeAd;

public final class b_2 {
    public static void e(b_2 renderer, AppLovinNativeAdImpl ad) {
    }
}
