package compat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

import app.net.http.AdSlotListener;

/**
 * The platform node provider that passes the platform's action requests on to the listener it
 * wraps. Node infos are left to the platform's default, none.
 */
public class LegacyBackCallback extends AccessibilityNodeProvider {
    public final AdSlotListener listener;

    public LegacyBackCallback(AdSlotListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return listener.handleCommand(action, virtualViewId, arguments);
    }
}
