package app.functions;

/** A function of three arguments; checkFunctionArity counts it as arity 3. */
public interface ThreeArgFunction {
}
