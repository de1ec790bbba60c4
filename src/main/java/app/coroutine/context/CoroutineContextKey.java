package app.coroutine.context;

/** The key an element is stored under in a coroutine context; keys compare by identity. */
public interface CoroutineContextKey {
}
