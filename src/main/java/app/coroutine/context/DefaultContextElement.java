/*
 * Context element type whose DEFAULT_VALUE constant is set from a static method that returns 0.
 */
package app.coroutine.context;

public interface DefaultContextElement extends CoroutineContextElement {
  int DEFAULT_VALUE = getDefaultValue();

  static int getDefaultValue() {
    return 0;
  }
}
