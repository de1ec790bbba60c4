package app.swipe;

import android.view.View;

/**
 * Dismisses a view as a swipe would; false when the view cannot be dismissed.
 */
public interface DismissHandler {
    boolean dismissView(View view);
}
