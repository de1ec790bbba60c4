package dialogs;

import android.app.Dialog;
import android.view.Window;

/**
 * Sets a dialog's content layout and window size. The cancelable flag is left as the caller set it.
 */
public final class DialogUtil {

    public static Window setupDialog(Dialog dialog, int layoutId, int width, int height) {
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        return window;
    }
}
