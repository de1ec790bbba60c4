package app.functions;

/** A function of one argument. */
public interface OneArgFunction {
    Object apply(Object argument);
}
