package app.base;

import androidx.appcompat.app.ActionBar;

/**
 * Shows or hides the screen's support action bar; hiddenBySystem records that a screen hid it.
 */
public final class ActionBarController {

    public final ActionBar actionBar;
    public boolean hiddenBySystem;

    public ActionBarController(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public final void updateVisibility(boolean visible) {
        if (visible) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }
}
