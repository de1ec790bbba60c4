package utils;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import java.util.Collection;
import java.util.Collections;

/**
 * Shared helpers: dialog content setup, empty-text checks and string building.
 */
public final class ViewUtils {
    /** Names of the operating systems that HostInfo.os numbers from 1. */
    private static final String[] OS_NAMES = {"AIX", "HPUX", "OS400", "LINUX", "OSX", "FREEBSD", "OPENBSD", "NETBSD", "SUNOS", "WINDOWS", "ZOS", "UNKNOWN"};

    /** Gives the dialog its content layout and window size; returns the window. */
    public static Window setDialogContent(Dialog dialog, int layoutId, int width, int height) {
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        return window;
    }

    public static Window createDialogView(Dialog dialog, int layoutId, int width, int height) {
        return setDialogContent(dialog, layoutId, width, height);
    }

    public static Window prepareDialog(Dialog dialog, int layoutId, int width, int height) {
        return setDialogContent(dialog, layoutId, width, height);
    }

    public static Window setupDialog(Dialog dialog, int layoutId, int width, int height) {
        return setDialogContent(dialog, layoutId, width, height);
    }

    public static Window applyDialogLayout(Dialog dialog, int layoutId, int width, int height) {
        return setDialogContent(dialog, layoutId, width, height);
    }

    /** True when the field holds nothing but spaces. */
    public static boolean isEmpty(TextView view) {
        return view.getText().toString().trim().isEmpty();
    }

    public static boolean isTextEmpty(TextView view) {
        return isEmpty(view);
    }

    public static StringBuilder startBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder concat(String first, String second) {
        return startBuilder(first, second);
    }

    public static String nameOf(int os) {
        return OS_NAMES[os - 1];
    }

    /** Values counted from 1 use 0 for "none", which a required value may not be. */
    public static void requireValid(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static Collection<String> getSpeechScopes() {
        return Collections.singletonList("https://www.googleapis.com/auth/cloud-platform");
    }
}
