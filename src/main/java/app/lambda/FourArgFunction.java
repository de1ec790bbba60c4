package app.lambda;

/** A function of four arguments; checkFunctionArity counts it as arity 4. */
public interface FourArgFunction {
}
