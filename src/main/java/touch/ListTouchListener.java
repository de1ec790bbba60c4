package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Touching the recordings list hides the soft keyboard of the search field. The touch is not
 * consumed, so the list still scrolls and its rows still get clicks.
 */
public final class ListTouchListener implements View.OnTouchListener {
    /** The owner and mode are not needed: every touch of the list does the same. */
    public ListTouchListener(Fragment fragment, int mode) {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }
}
