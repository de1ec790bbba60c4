package app.base;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.window.OnBackInvokedCallback;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The window state of a screen's action mode: its views, its popup and fade, and the platform
 * back callback that closes the mode while it is open.
 */
public class DelegateHost {
    public Activity activity;
    public Window window;
    public ViewGroup subDecor;
    public ActionMode actionMode;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnimator;
    public ModeListener modeListener;
    public Object backDispatcher;
    public OnBackInvokedCallback backCallback;

    /** From API 33, keeps a back callback registered exactly while an action mode is open. */
    public void updateBackCallback() {
        if (Build.VERSION.SDK_INT < 33 || activity == null) {
            return;
        }
        if (actionMode != null && backCallback == null) {
            backDispatcher = BackInvokedHelper.getBackInvokedDispatcher(activity);
            backCallback = BackInvokedHelper.registerBackCallback(backDispatcher, this);
        } else if (actionMode == null && backCallback != null) {
            BackInvokedHelper.unregisterBackCallback(backDispatcher, backCallback);
            backCallback = null;
        }
    }

    /** Back closes an open action mode; true when it did. */
    public boolean handleBackPressed() {
        if (actionMode == null) {
            return false;
        }
        actionMode.finish();
        return true;
    }
}
