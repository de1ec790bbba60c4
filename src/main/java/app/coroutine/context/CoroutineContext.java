/*
 * Keyed set of context elements, with lookup, removal, merging and folding over its entries.
 */
package app.coroutine.context;

import app.functions.Processor;

public interface CoroutineContext {
  CoroutineContext minusKey(CoroutineContextKey key);

  CoroutineContextElement get(CoroutineContextKey key);

  CoroutineContext plus(CoroutineContext context);

  Object fold(Object obj, Processor operation);
}
