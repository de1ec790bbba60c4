package app.net.http;

import android.os.Bundle;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Answers the accessibility requests for the virtual views of one host: an action on a view, the
 * info of a view, and the view that holds a kind of focus.
 */
public interface AdSlotListener {
    boolean handleCommand(int command, int viewId, Bundle extras);

    AccessibilityNodeInfoCompat getAdInfo(int viewId);

    AccessibilityNodeInfoCompat getSlotInfo(int slotId);
}
