package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The measurement scheduler: tasks run one at a time on its worker thread, in the order given. */
public final class o1_2 {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void D(Runnable task) {
        this.worker.execute(task);
    }
}
