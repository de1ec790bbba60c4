package compat;

import app.net.http.AdSlotListener;

/**
 * The node provider used from API 26 on; it answers like LegacyBackCallback.
 */
public class ApiBackCallback extends LegacyBackCallback {
    public ApiBackCallback(AdSlotListener listener) {
        super(listener);
    }
}
