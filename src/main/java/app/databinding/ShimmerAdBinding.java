/*
 * Wraps the placeholder's root view, which is itself the ShimmerFrameLayout. bind rejects null and
 * casts, so any other view type fails with ClassCastException.
 */
package app.databinding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of a native ad's shimmer placeholder, a ShimmerFrameLayout.
 */
public final class ShimmerAdBinding {
    public final ShimmerFrameLayout shimmerLayout;

    private ShimmerAdBinding(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    public static ShimmerAdBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ShimmerAdBinding((ShimmerFrameLayout) rootView);
    }
}
