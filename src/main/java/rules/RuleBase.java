package rules;

/**
 * The base of the rule types.
 */
public abstract class RuleBase {
}
