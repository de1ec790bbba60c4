/*
 * A key that refers to a base key and carries a function for narrowing a general element to its
 * own element type.
 */
package app.coroutine.context;

import app.functions.OneArgFunction;
import app.support.SafeCast;

import app.kotlinx.Intrinsics;

public abstract class ContextKey implements CoroutineContextKey {
  public final OneArgFunction safeCast;
  public final CoroutineContextKey topmostKey;

  public final CoroutineContextElement tryCast(CoroutineContextElement element) {
    Intrinsics.checkNotNullParameter(element, "element");
    // The function's result is cast, so a returned object that is not a CoroutineContextElement
    // throws ClassCastException.
    return (CoroutineContextElement) this.safeCast.apply(element);
  }

  public ContextKey(CoroutineContextKey baseKey, SafeCast safeCast) {
    Intrinsics.checkNotNullParameter(baseKey, "baseKey");
    this.safeCast = safeCast;
    // Chains collapse to one root. A key built on plain key K stores K, and a key built on that
    // key also stores K, not the middle key.
    this.topmostKey = baseKey instanceof ContextKey ? ((ContextKey) baseKey).topmostKey : baseKey;
  }
}
