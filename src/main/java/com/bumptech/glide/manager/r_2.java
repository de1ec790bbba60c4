package com.bumptech.glide.manager;

/** Kind 2: a connectivity broadcast arrived, so the monitor reads the state again. */
public final class r_2 implements Runnable {
    public final s_2 monitor;
    public final int kind;

    public r_2(s_2 monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public final void run() {
        monitor.refresh();
    }
}
