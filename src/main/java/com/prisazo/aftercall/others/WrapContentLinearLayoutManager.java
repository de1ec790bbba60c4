package com.prisazo.aftercall.others;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.b1_2;
import androidx.recyclerview.widget.w0_2;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager() {
        // Index errors from the superclass layout pass are caught here, so the pass ends early
        // without rethrowing and only a log line records it.
        super(0);
    }

    @Override
    public final void g0(w0_2 recycler, b1_2 state) {
        // Swallow index errors raised while laying out children
        try {
            super.g0(recycler, state);
        }catch (IndexOutOfBoundsException ignored){
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
