package app.ui.click;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.base.ActionBarController;

/**
 * The base of every screen: an AppCompat activity with a controller over its action bar.
 */
public class BaseActivity extends AppCompatActivity {

    private ActionBarController actionBarController;

    /** Null while the screen's theme gives it no action bar. */
    public ActionBarController getActionBarController() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return null;
        }
        if (actionBarController == null || actionBarController.actionBar != actionBar) {
            actionBarController = new ActionBarController(actionBar);
        }
        return actionBarController;
    }
}
