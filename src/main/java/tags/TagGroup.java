package tags;

/**
 * A group of tagged entries, the key of a grouped map.
 */
public final class TagGroup {
}
