package com.garmelio.audiomemosnotes.activities;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;

import app.ui.click.AppLovinInitRunnable;

/**
 * The application named in the manifest: holds the app-wide state that receivers and screens
 * share, and starts the ad SDK's initialisation off the main thread.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    public static Context appContext;
    public static boolean isAppLovinInitDone;
    /** Set while the after-call popup is on screen. */
    public static boolean isPopupShowing;
    /** Cleared when the caller overlay is dropped on the trash area. */
    public static boolean d;
    /** The one receiver registered for call state changes, reused across broadcasts. */
    public static BroadcastReceiver phoneStateReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        new Thread(new AppLovinInitRunnable(this)).start();
    }
}
