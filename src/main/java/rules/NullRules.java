/*
 * RuleSource subclass that passes null for both superclass constructor arguments.
 */
package rules;

import rulesets.RuleSource;

public final class NullRules extends RuleSource {
    protected NullRules() {
        super(null, null);
    }
}
