// Stand-in for com.applovin.adview.AppLovinFullscreenActivity (AppLovin SDK): the activity that
// shows a full-screen ad. The stand-in never loads an ad, so it is never started; a(...) is the
// SDK's hook for a timed step of a shown ad and has nothing to act on.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void a(AppLovinFullscreenActivity activity, Long delayMillis) {
    }
}
