/*
 * Wraps an app-supplied ActionMode.Callback: every callback is forwarded unchanged, while the
 * shared DelegateHost is kept in step with the mode's life. Creation asks for window insets to be
 * applied again on the host's subDecor before the wrapped callback builds its menu. Destruction
 * runs the wrapped callback first. It then tears down the host's action-mode UI, clears
 * host.actionMode, and refreshes insets and back handling.
 */
package app.base;

import android.view.MenuItem;
import android.view.ViewGroup;

import android.view.Menu;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import app.view.ViewHelper;

import java.util.WeakHashMap;

public final class ActionModeCallbackWrapper implements ActionMode.Callback {
    public final ActionMode.Callback callback;
    public final DelegateHost host;
    public ActionModeCallbackWrapper(DelegateHost delegateHost, ActionMode.Callback callbackW) {
        host = delegateHost;
        callback = callbackW;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        ViewGroup viewGroup = host.subDecor;
        WeakHashMap weakHashMap = ViewHelper.animators;
        ViewCompat.requestApplyInsets(viewGroup);
        return callback.onCreateActionMode(actionMode, menu);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return callback.onPrepareActionMode(actionMode, menu);
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        return callback.onActionItemClicked(actionMode, item);
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        callback.onDestroyActionMode(actionMode);
        DelegateHost host = this.host;
        if (host.actionModePopup != null) {
            host.window.getDecorView().removeCallbacks(host.showActionModePopup);
        }
        if (host.actionModeView != null) {
            // A fade that is still running is cancelled first, so two animators never drive the
            // same view's alpha at once. The new animator is kept in host.fadeAnimator so the next
            // call can cancel it.
            ViewPropertyAnimatorCompat previousAnimator = host.fadeAnimator;
            if (previousAnimator != null) {
                previousAnimator.cancel();
            }
            ViewPropertyAnimatorCompat animator = ViewHelper.animate(host.actionModeView);
            animator.alpha(0.0f);
            host.fadeAnimator = animator;
            animator.setListener(new DelegateAnimationListener(this, 2));
        }
        ModeListener listener = host.modeListener;
        if (listener != null) {
            listener.onModeFinished();
        }
        // The mode is cleared only after the listener has run, and before the insets and the back
        // callback are refreshed.
        host.actionMode = null;
        ViewGroup viewGroup = host.subDecor;
        WeakHashMap weakHashMap = ViewHelper.animators;
        ViewCompat.requestApplyInsets(viewGroup);
        host.updateBackCallback();
    }
}
