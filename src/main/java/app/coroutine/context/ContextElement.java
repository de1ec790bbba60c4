/*
 * A context element that is also a one-entry context of its own. It keeps the key given at
 * construction, and folding calls the operation once with itself. Lookup, removal and combining
 * are handed to helper calls.
 */
package app.coroutine.context;

import app.functions.Processor;

import com.google.android.gms.internal.ads.sb_2;

import app.kotlinx.Intrinsics;
import app.tasks.TaskViewHolder;

public abstract class ContextElement implements CoroutineContextElement {
  public final CoroutineContextKey key;

  @Override
  public final CoroutineContextKey getKey() {
    return this.key;
  }

  @Override
  public CoroutineContextElement get(CoroutineContextKey key) {
    return sb_2.g(this, key);
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    // A null context is rejected before TaskViewHolder.combine receives this element and the
    // argument.
    Intrinsics.checkNotNullParameter(context, "context");
    return TaskViewHolder.combine(this, context);
  }

  @Override
  public CoroutineContext minusKey(CoroutineContextKey key) {
    return sb_2.m(this, key);
  }

  @Override
  public final Object fold(Object obj, Processor operation) {
    return operation.apply(obj, this);
  }

  public ContextElement(CoroutineContextKey key) {
    this.key = key;
  }
}
