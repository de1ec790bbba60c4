package app.ui.click;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.garmelio.audiomemosnotes.activities.MyApplication;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // Once the application already marks init as done, nothing is passed on; otherwise c_2.putBoolean
        // gets the "isApplovinReady" key with true.
        if (MyApplication.isAppLovinInitDone) {
            return;
        }
        com.bumptech.glide.c_2.putBoolean(MyApplication.instance, "isApplovinReady", true);
    }
}
