package app.ui.click;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.base.ActionBarController;
import constants.Permissions;

/**
 * The base of every screen: an AppCompat activity with a controller over its action bar, in the
 * language chosen on the language screen.
 */
public class BaseActivity extends AppCompatActivity {

    private ActionBarController actionBarController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored language, "en" until one is chosen, as CallerSettingActivity reads it.
        Permissions.setLanguage(this, com.bumptech.glide.c_2.getString(this, "selected_language", "en"));
    }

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
