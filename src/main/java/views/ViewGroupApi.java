package views;

import android.view.ViewGroup;

/** The platform's layout suppression of a view group (API 29 and up). */
public final class ViewGroupApi {

    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }
}
