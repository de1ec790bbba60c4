package measurement;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.util.Clock;

import v4.NetworkMonitor;

/**
 * Holds the context, the clock and the components that a host creates; a component that is asked
 * for before it is created fails the check.
 */
public final class MediaHost {
    public Context context;
    public Clock clock;
    public MediaSource mediaSource;
    public MediaPlayer mediaPlayer;
    public VideoSource videoSource;
    public AdSource adSource;
    public AdRequest adRequest;
    public AdSettings adSettings;
    public NetworkMonitor networkMonitor;

    public static void checkPresent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkActive(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
