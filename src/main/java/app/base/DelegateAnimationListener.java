package app.base;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Ends the fade-out of the action mode view started by ActionModeCallbackWrapper: the view is
 * hidden, its popup closed, and the finished animator dropped.
 */
public final class DelegateAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final ActionModeCallbackWrapper wrapper;

    public DelegateAnimationListener(ActionModeCallbackWrapper wrapper, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public final void onAnimationEnd(View view) {
        DelegateHost host = wrapper.host;
        host.actionModeView.setVisibility(View.GONE);
        if (host.actionModePopup != null) {
            host.actionModePopup.dismiss();
        }
        host.fadeAnimator.setListener(null);
        host.fadeAnimator = null;
        ViewCompat.requestApplyInsets(host.subDecor);
    }
}
