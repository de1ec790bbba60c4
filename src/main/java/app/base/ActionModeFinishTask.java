/*
 * Cleans up a WindowActionBar when an animation of its action bar container ends; the owner and a
 * kind number are fixed at construction. With kind 0 it resets the translation of the content and
 * the container when content animations are on. It then hides the container, delivers any deferred
 * action mode destroy callback and asks the overlay layout to reapply insets. With any other kind
 * it only drops the animator reference and asks the container for a new layout.
 */
package app.base;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.WeakHashMap;

/** Finishes the action bar container animation; kind 0 completes hiding it. */
public final class ActionModeFinishTask extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final WindowActionBar owner;

    /**
     * kind is not range-checked: 0 takes the hiding branch and every other value takes the default
     * branch.
     */
    public ActionModeFinishTask(WindowActionBar owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(View view) {
        int kind = this.kind;
        WindowActionBar owner = this.owner;
        switch (kind) {
            case 0: {
                // Translation goes back to 0 only when content animations are on and a content
                // view exists, so both views return to their resting offset together.
                if (owner.contentAnimationsEnabled) {
                    View contentView = owner.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0F);
                        owner.container.setTranslationY(0.0F);
                    }
                }
                // The container stays hidden and is no longer marked as
                // transitioning.
                owner.container.setVisibility(View.GONE);
                owner.container.setTransitioning(false);
                // The owner's reference to the finished animation is dropped before any callback
                // runs.
                owner.currentAnimator = null;
                androidx.appcompat.view.ActionMode.Callback callback = owner.deferredCallback;
                if (callback != null) {
                    // The deferred callback gets its destroy call here, and then both deferred
                    // fields are cleared so this path never delivers it twice.
                    callback.onDestroyActionMode(owner.deferredMode);
                    owner.deferredMode = null;
                    owner.deferredCallback = null;
                }
                ActionBarOverlayLayout overlay = owner.overlayLayout;
                if (overlay != null) {
                    WeakHashMap animators = app.view.ViewHelper.animators;
                    // Insets are reapplied only when an overlay layout exists, because the
                    // container's space has changed.
                    ViewCompat.requestApplyInsets(overlay);
                    return;
                }
                return;
            }
            default: {
                // This branch does no visibility change and no callback, only a relayout of the
                // container.
                owner.currentAnimator = null;
                owner.container.requestLayout();
                return;
            }
        }
    }
}
