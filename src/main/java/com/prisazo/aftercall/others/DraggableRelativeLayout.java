package com.prisazo.aftercall.others;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of the caller overlay window (layout_window_call_info). The receiver's touch listeners move
 * the window that holds it.
 */
public class DraggableRelativeLayout extends RelativeLayout {

    public DraggableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
