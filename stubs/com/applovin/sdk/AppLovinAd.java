// Stand-in for com.applovin.sdk.AppLovinAd (AppLovin SDK): an ad the SDK served. The stand-in never
// serves one.
package com.applovin.sdk;

public interface AppLovinAd {
}
