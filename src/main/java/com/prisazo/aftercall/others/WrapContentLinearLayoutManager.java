/*
 * Horizontal, non-reversed LinearLayoutManager whose child layout pass logs
 * IndexOutOfBoundsException instead of letting it escape to the RecyclerView.
 */
package com.prisazo.aftercall.others;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager() {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and no Context is passed.
        super(null, 0, false);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Swallow index errors raised while laying out children
        try {
            super.onLayoutChildren(recycler, state);
        }catch (IndexOutOfBoundsException ignored){
            // The exception is not rethrown, so that layout pass ends at the point of failure.
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
