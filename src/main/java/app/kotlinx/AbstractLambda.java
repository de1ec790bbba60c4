/*
 * Base for suspendable lambdas that pairs a BaseContinuation with an arity fixed at construction.
 * ArityAware exposes that arity, so SupportUtils.checkFunctionArity can compare it directly.
 * toString renders the lambda itself only while no completion is attached.
 */
package app.kotlinx;

import app.coroutine.context.Continuation2;
import app.reflect.ArityAware;
import app.reflect.ReflectionHolder;
import app.reflect.TaskTextWatcher;

public abstract class AbstractLambda extends BaseContinuation implements ArityAware {
    public final int arity;

    public AbstractLambda(int arity, Continuation2 completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (this.completion == null) {
            ReflectionHolder.INSTANCE.getClass();
            String rendered = TaskTextWatcher.renderLambda(this);
            Intrinsics.checkNotNullValue(rendered, "renderLambdaToString(this)");
            return rendered;
        }
        return super.toString();
    }
}
