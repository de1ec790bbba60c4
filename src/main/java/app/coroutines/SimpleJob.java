package app.coroutines;

/** A job with no body of its own, the one a scope gets when its context has none. */
public class SimpleJob extends BaseJob {
    public final JobHandle parent;

    public SimpleJob(JobHandle parent) {
        super(true);
        this.parent = parent;
    }
}
