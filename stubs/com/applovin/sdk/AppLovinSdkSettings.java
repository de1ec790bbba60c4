// Stand-in for com.applovin.sdk.AppLovinSdkSettings (AppLovin SDK): keeps the settings the app sets.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    private boolean creativeDebuggerEnabled = true;

    public void setCreativeDebuggerEnabled(boolean enabled) {
        this.creativeDebuggerEnabled = enabled;
    }
}
