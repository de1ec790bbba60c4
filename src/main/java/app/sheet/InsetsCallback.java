package app.sheet;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet's content below the status bar: while the sheet's top reaches under the
 * status bar (the top inset), the sheet is padded by the part it covers.
 */
public final class InsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View container;
    public final int topInset;
    public final int initialPaddingTop;
    public Window window;

    public InsetsCallback(View container, WindowInsetsCompat insets) {
        this.container = container;
        this.topInset = insets.getSystemWindowInsetTop();
        this.initialPaddingTop = container.getPaddingTop();
    }

    public final void setWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        pad(bottomSheet);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        pad(bottomSheet);
    }

    private void pad(View bottomSheet) {
        int covered = bottomSheet.getTop() < topInset ? topInset - bottomSheet.getTop() : 0;
        bottomSheet.setPadding(bottomSheet.getPaddingLeft(), initialPaddingTop + covered, bottomSheet.getPaddingRight(),
                bottomSheet.getPaddingBottom());
    }
}
