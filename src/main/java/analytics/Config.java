package analytics;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Where trigger registration runs: handler keeps time for delays, worker runs the work. */
public final class Config {
    public final Handler handler;
    public final Executor worker;

    public Config(Handler handler, Executor worker) {
        this.handler = handler;
        this.worker = worker;
    }
}
