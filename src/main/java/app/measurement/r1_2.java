package app.measurement;

/** The measurement runtime the app receiver serves: its flags (i), log (k) and scheduler (l). */
public final class r1_2 {
    public final e0_2 i;
    public final v0_2 k;
    public final o1_2 l;

    public r1_2(e0_2 flags, v0_2 log, o1_2 scheduler) {
        this.i = flags;
        this.k = log;
        this.l = scheduler;
    }

    public static void d(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
