package app.base;

import java.util.concurrent.Executor;

/** The executor that SerialExecutor hands its tasks to, one at a time. */
public interface AppExecutor extends Executor {
}
