/*
 * Immutable pair of a string and an int type code; the constructor passes both to Checks before
 * assigning, and toString yields only the string.
 */
package net.ralmero;

import checks.Checks;

public final class TypedValue2 {
    public final String value;
    public final int type;

    public TypedValue2(String value, int type) {
        Checks.checkNotNullParameter(value, "Value");
        this.value = value;
        Checks.requireType(type, "Type");
        this.type = type;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
