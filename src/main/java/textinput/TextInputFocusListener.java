package textinput;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Search field of the recordings screen (kind 3): the keyboard is hidden when the field loses
 * focus.
 */
public final class TextInputFocusListener implements View.OnFocusChangeListener {
    public final Activity activity;
    public final int kind;

    public TextInputFocusListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
