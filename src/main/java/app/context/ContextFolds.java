package app.context;

import app.coroutine.context.CoroutineContextElement;
import app.functions.Processor;

/** Fold steps over the elements of a coroutine context. */
public final class ContextFolds {
    /** Boolean.TRUE once any element is Copyable; fold it from Boolean.FALSE. */
    public static final Processor booleanFold = (result, element) -> (Boolean) result || element instanceof Copyable;

    private ContextFolds() {
    }

    /** An element that each child coroutine gets its own copy of, so contexts with one are combined by copying. */
    public interface Copyable extends CoroutineContextElement {
    }
}
