package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.Spinner;

/**
 * A spinner's drop-down list: the list popup with the spinner it serves (J) and the adapter it
 * shows (G).
 */
public class p0_2 extends ListPopupWindow {
    public Spinner J;
    public ListAdapter G;

    public p0_2(Context context) {
        super(context);
    }
}
