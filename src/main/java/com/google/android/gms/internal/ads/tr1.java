package com.google.android.gms.internal.ads;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

/**
 * Small shared helpers: dialog window setup, one-entry analytics Bundles and message building.
 */
public final class tr1 {

    /** A Bundle holding one string entry, as the analytics events take it. */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** Sets the dialog's cancelable flag, content layout and window size; returns its window. */
    public static Window setupDialog(Dialog dialog, int layoutId, boolean cancelable, int width, int height) {
        dialog.setCancelable(cancelable);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        return window;
    }

    /** Gives the window a plain background of the given colour (0 leaves it transparent). */
    public static void setWindowBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static String p(String text, int value) {
        return text + value;
    }

    public static String s(String text, long value) {
        return text + value;
    }

    public static String r(String text, int value, String text2, int value2) {
        return text + value + text2 + value2;
    }
}
