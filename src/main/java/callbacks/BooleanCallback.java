package callbacks;

import java.util.concurrent.ExecutionException;

/** Receives the result of a background job (a Boolean for success, or null). */
public interface BooleanCallback {
    void onResult(Object value) throws ExecutionException, InterruptedException;
}
