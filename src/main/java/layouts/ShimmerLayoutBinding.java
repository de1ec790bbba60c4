package layouts;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of a banner ad's shimmer placeholder (a screen's layoutShimmerView), a
 * ShimmerFrameLayout.
 */
public final class ShimmerLayoutBinding {
    public final ShimmerFrameLayout shimmerLayout;

    private ShimmerLayoutBinding(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    public static ShimmerLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ShimmerLayoutBinding((ShimmerFrameLayout) rootView);
    }
}
