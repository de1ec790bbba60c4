package app.base;

import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * The state of a window's action bar that ActionModeFinishTask reads and resets when the bar's
 * container animation ends.
 */
public final class WindowActionBar {
    public boolean contentAnimationsEnabled;
    public View contentView;
    public ActionBarContainer container;
    public Object currentAnimator;
    public ActionMode.Callback deferredCallback;
    public ActionMode deferredMode;
    public ActionBarOverlayLayout overlayLayout;
}
