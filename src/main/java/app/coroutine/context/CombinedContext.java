/*
 * Stores a coroutine context as a left-leaning chain of nodes, each adding one element to the
 * context on its left. get walks the chain in a loop, and fold recurses to the oldest end first.
 * minusKey rebuilds only the nodes between the removed element and the head.
 */
package app.coroutine.context;

import app.tasks.TaskViewHolder;

/**
 * A context of two or more elements, built by plus: the elements of left, then element. Lookups
 * walk from the newest element towards the oldest.
 */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final CoroutineContextElement element;

    public CombinedContext(CoroutineContext left, CoroutineContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public CoroutineContextElement get(CoroutineContextKey key) {
        CombinedContext current = this;
        while (true) {
            CoroutineContextElement found = current.element.get(key);
            if (found != null) {
                return found;
            }
            // The oldest end is a single element or another non-combined context, which answers
            // the lookup itself.
            if (!(current.left instanceof CombinedContext)) {
                return current.left.get(key);
            }
            current = (CombinedContext) current.left;
        }
    }

    @Override
    public Object fold(Object initial, app.functions.Processor operation) {
        return operation.apply(this.left.fold(initial, operation), this.element);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContextKey key) {
        if (this.element.get(key) != null) {
            return this.left;
        }
        CoroutineContext newLeft = this.left.minusKey(key);
        // Returning this when nothing below changed avoids a new chain for an absent key.
        if (newLeft == this.left) {
            return this;
        }
        // A chain left with one element collapses to that element, since an element is itself a
        // context.
        return newLeft == EmptyCoroutineContext.INSTANCE ? this.element : new CombinedContext(newLeft, this.element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return TaskViewHolder.combine(this, context);
    }
}
