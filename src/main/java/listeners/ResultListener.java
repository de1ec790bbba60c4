package listeners;

/** Told the outcome of an asynchronous call: its result, or the exception it failed with. */
public interface ResultListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
