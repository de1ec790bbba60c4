// Stand-in for com.applovin.mediation.MaxAd (AppLovin MAX): a loaded ad. The stand-in never loads
// one, so listeners only ever see load failures.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    MaxNativeAd getNativeAd();
}
