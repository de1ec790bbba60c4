/*
 * Receiver of a resumed result, paired with the context it runs in.
 */
package app.coroutine.context;

public interface Continuation2 {
  CoroutineContext getContext();

  void resumeWith(Object obj);
}
