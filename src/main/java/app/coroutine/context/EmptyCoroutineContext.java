/*
 * Context with no elements, reached through the shared INSTANCE. Each operation hands back its
 * input or this object unchanged.
 */
package app.coroutine.context;

import app.functions.Processor;

import app.kotlinx.Intrinsics;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
  public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

  @Override
  public CoroutineContext plus(CoroutineContext context) {
    // Adding any context to the empty one yields that same context object, not a copy.
    Intrinsics.checkNotNullParameter(context, "context");
    return context;
  }

  @Override
  public CoroutineContextElement get(CoroutineContextKey key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return null;
  }

  @Override
  public CoroutineContext minusKey(CoroutineContextKey key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this;
  }

  @Override // app.coroutine.context.CoroutineContext
  public Object fold(Object initial, Processor operation) {
    return initial;
  }

  /**
   * A constant 0, since an empty context has no entries to hash.
   */
  public final int hashCode() {
    return 0;
  }

  public final String toString() {
    return "EmptyCoroutineContext";
  }
}
