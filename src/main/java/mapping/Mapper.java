package mapping;

import java.util.function.Function;

import parse.Parser;

/**
 * kind 1 maps a String to its Parser pattern, ignoring case; any other kind keeps the value.
 */
public final class Mapper implements Function {
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return kind == 1 ? Parser.parse((String) value, true) : value;
    }
}
