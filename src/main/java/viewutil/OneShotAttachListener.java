/*
 * On the view's first attach to a window, removes itself and asks for insets to be applied again,
 * so it acts only once. Detach is ignored.
 */
package viewutil;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class OneShotAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }
}
