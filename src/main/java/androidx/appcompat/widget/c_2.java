package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.View;

/**
 * Kind 3: the exit sheet's cancel button closes the sheet and leaves the screen open.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object dialog;

    public c_2(int kind, Object owner, Object dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ((Dialog) dialog).dismiss();
    }
}
