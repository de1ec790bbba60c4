package audio;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of a small native ad's shimmer placeholder (a screen's layoutShimmerView), a
 * ShimmerFrameLayout.
 */
public final class ShimmerBinding {
    public final ShimmerFrameLayout shimmerView;

    private ShimmerBinding(ShimmerFrameLayout shimmerView) {
        this.shimmerView = shimmerView;
    }

    public static ShimmerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ShimmerBinding((ShimmerFrameLayout) rootView);
    }
}
