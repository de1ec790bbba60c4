package app.task;

import androidx.work.Configuration;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;

import app.coroutine.context.CoroutineContext;
import app.coroutines.ScopeSource;

import java.util.List;

/**
 * The work manager's parts that its operations use (database, processor, configuration,
 * schedulers), and the context rules of coroutines: a new coroutine's context is its scope's
 * context plus the given one.
 */
public class WorkManagerImpl {
    public final WorkDatabase workDatabase;
    public final Processor processor;
    public final Configuration configuration;
    public final List schedulers;

    public WorkManagerImpl(WorkDatabase workDatabase, Processor processor, Configuration configuration, List schedulers) {
        this.workDatabase = workDatabase;
        this.processor = processor;
        this.configuration = configuration;
        this.schedulers = schedulers;
    }

    /**
     * context added to oldContext. No element of this app's contexts is copied per coroutine, so
     * a new coroutine (isNewCoroutine) combines them the same way.
     */
    public static CoroutineContext combineContexts(CoroutineContext oldContext, CoroutineContext context, boolean isNewCoroutine) {
        return oldContext.plus(context);
    }

    public static CoroutineContext newContext(ScopeSource scope, CoroutineContext context) {
        return combineContexts(scope.getCoroutineContext(), context, true);
    }
}
