package rulesets;

import rules.RuleBase;

/**
 * A source of rules under an id; either may be null.
 */
public abstract class RuleSource {
    public final String id;
    public final RuleBase rules;

    protected RuleSource(String id, RuleBase rules) {
        this.id = id;
        this.rules = rules;
    }
}
