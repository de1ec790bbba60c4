/*
 * Serializable wrapper of one ZoneOffset whose equality and text depend only on that offset.
 */
package rules;

import java.io.Serializable;

import org.threeten.bp.ZoneOffset;

public final class FixedRules extends RuleBase implements Serializable {
    public final ZoneOffset rules;

    public FixedRules(ZoneOffset rules) {
        this.rules = rules;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof FixedRules && this.rules.equals(((FixedRules)other).rules);
    }

    @Override
    public final int hashCode() {
        // Always evaluates to 1: with s the total seconds, the expression reduces to (s+31) ^
        // (s+31) ^ 1. Equal objects therefore share a hash, as equals requires.
        return this.rules.getTotalSeconds() + '\u001f' ^ (this.rules.getTotalSeconds() + '\u001f' ^ 1 ^ 1) ^ 1;
    }

    @Override
    public final String toString() {
        return "FixedRules:" + this.rules;
    }
}
