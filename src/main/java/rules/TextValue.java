/*
 * Fixed holder of one string, which toString returns unchanged, null included.
 */
package rules;

public final class TextValue {
    public final String value;

    public TextValue(String value) {
        super();
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
