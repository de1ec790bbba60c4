package app.support;

import app.functions.OneArgFunction;

/** Gives its argument back when it is an instance of type, otherwise null. */
public final class SafeCast implements OneArgFunction {
    public final Class type;

    public SafeCast(Class type) {
        this.type = type;
    }

    @Override
    public Object apply(Object argument) {
        return this.type.isInstance(argument) ? argument : null;
    }
}
