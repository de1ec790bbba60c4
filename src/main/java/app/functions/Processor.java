package app.functions;

/**
 * A function of two arguments: a fold step (accumulator, element) or a coroutine body
 * (receiver, continuation).
 */
public interface Processor {
    Object apply(Object first, Object second);
}
