package app.tasks;

import app.coroutine.context.CombinedContext;
import app.coroutine.context.CoroutineContext;
import app.coroutine.context.CoroutineContextElement;
import app.coroutine.context.EmptyCoroutineContext;
import app.keys.ContextKeys;

/** The plus of two coroutine contexts, shared by the context classes. */
public final class TaskViewHolder {
    private TaskViewHolder() {
    }

    /**
     * Each element of context replaces the element with its key in self. The interceptor is kept
     * last, so that lookups of it stop at the first step.
     */
    public static CoroutineContext combine(CoroutineContext self, CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return self;
        }
        return (CoroutineContext) context.fold(self, (accumulated, item) -> {
            CoroutineContextElement element = (CoroutineContextElement) item;
            CoroutineContext removed = ((CoroutineContext) accumulated).minusKey(element.getKey());
            if (removed == EmptyCoroutineContext.INSTANCE) {
                return element;
            }
            CoroutineContextElement interceptor = removed.get(ContextKeys.interceptorKey);
            if (interceptor == null) {
                return new CombinedContext(removed, element);
            }
            CoroutineContext left = removed.minusKey(ContextKeys.interceptorKey);
            return left == EmptyCoroutineContext.INSTANCE
                    ? new CombinedContext(element, interceptor)
                    : new CombinedContext(new CombinedContext(left, element), interceptor);
        });
    }
}
