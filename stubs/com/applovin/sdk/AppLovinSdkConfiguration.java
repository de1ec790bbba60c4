// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration (AppLovin SDK): what initialisation hands
// to its listener; the app reads nothing from it.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
