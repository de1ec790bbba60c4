package executors;

import resolvable.ResolvableFuture;

/** The future of a task handed to an executor; counter counts the futures made. */
public final class DelegatingFuture extends ResolvableFuture {
    public static int counter;

    public DelegatingFuture() {
        counter++;
    }
}
