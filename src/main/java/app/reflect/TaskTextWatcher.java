package app.reflect;

import java.lang.reflect.Type;

/** Renders function objects as text. */
public final class TaskTextWatcher {
    private static final String FUNCTIONS_PACKAGE = "app.functions.";

    /**
     * A lambda renders as the function type it implements, for example "Processor"; a class that
     * implements no interface of its own renders as its class name.
     */
    public static String renderLambda(Object lambda) {
        Type[] interfaces = lambda.getClass().getGenericInterfaces();
        String rendered = interfaces.length == 0 ? lambda.getClass().getName() : interfaces[0].getTypeName();
        return rendered.startsWith(FUNCTIONS_PACKAGE) ? rendered.substring(FUNCTIONS_PACKAGE.length()) : rendered;
    }
}
