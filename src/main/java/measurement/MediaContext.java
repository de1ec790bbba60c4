package measurement;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import v4.NetworkMonitor;

/**
 * What a component reaches through its host: the context, the clock and the shared components.
 */
public interface MediaContext {
    MediaSource getMediaSource();

    MediaPlayer getMediaPlayer();

    Context getContext();

    Clock getClock();

    NetworkMonitor getNetworkMonitor();
}
