/*
 * Builds an AppLovin initialization configuration from the app's key string resource, with MAX as
 * the mediation provider and one segment whose key is 849 and whose values are 1 and 3. It then
 * turns the creative debugger off and starts SDK initialization, with AppLovinInitListener
 * receiving the completion.
 */
package app.ui.click;

import com.applovin.mediation.MaxSegment;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.MyApplication;

import app.ads.segments.SegmentCollections;

import java.util.Arrays;

public final class AppLovinInitRunnable implements Runnable {
    public final MyApplication application;

    public AppLovinInitRunnable(MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppLovinSdkInitializationConfiguration configuration = AppLovinSdkInitializationConfiguration.builder(this.application.getString(R.string.applovin_key),
                MyApplication.instance).setMediationProvider("max")
                .setSegmentCollection(SegmentCollections.createSegmentBuilder().addSegment(new MaxSegment(849, Arrays.asList(new Integer[]{1, 3})))
                .build()).build();
        // The setting is changed before initialize is called, so it already applies when the SDK
        // starts up.
        AppLovinSdk.getInstance(MyApplication.instance).getSettings().setCreativeDebuggerEnabled(false);
        AppLovinSdk.getInstance(MyApplication.instance).initialize(configuration, new AppLovinInitListener());
    }
}
