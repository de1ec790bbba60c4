package flags;

/**
 * The context measurement reads its flags in. Null until measurement sets one; until then every
 * flag gives its default.
 */
public final class FlagContext {
    public static volatile FlagContext current;
}
