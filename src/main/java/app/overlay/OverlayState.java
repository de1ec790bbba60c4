package app.overlay;

import java.util.Map;

/**
 * The state of an ad's overlay: its id and data while one is open, and where its events go.
 */
public final class OverlayState {
    public String overlayId;
    public Object overlayData;
    public boolean opened;
    public Sink sink;

    /**
     * Hands the event to the sink, when one is set.
     */
    public final void dispatch(String event, Map params) {
        if (sink != null) {
            sink.onOverlayEvent(event, params);
        }
    }

    public interface Sink {
        void onOverlayEvent(String event, Map params);
    }
}
