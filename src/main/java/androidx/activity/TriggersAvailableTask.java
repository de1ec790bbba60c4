package androidx.activity;

import app.measurement.r1_2;

/**
 * Kind 29: runs on the measurement scheduler after the app receiver was told that triggers are
 * available, and notes in the measurement log that they are to be fetched.
 */
public final class TriggersAvailableTask implements Runnable {
    public final Object target;
    public final int kind;

    public TriggersAvailableTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        r1_2 measurement = (r1_2) target;
        r1_2.d(measurement.k);
        measurement.k.p.d("Triggers available, fetching trigger URIs");
    }
}
