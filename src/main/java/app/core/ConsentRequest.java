package app.core;

/**
 * A request for the consent state, given to a TaggedDelegate (tag 19) that builds its loader.
 */
public final class ConsentRequest implements ConsentSource {
}
