package app.functions;

/** A function of no arguments; checkFunctionArity counts it as arity 0. */
public interface ZeroArgFunction {
}
