package resolvable;

import java.util.concurrent.CompletableFuture;

/** A future completed from outside, with a value or a failure. */
public class ResolvableFuture extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
