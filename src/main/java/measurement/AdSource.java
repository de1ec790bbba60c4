package measurement;

/**
 * The ad source that a media host hands out.
 */
public final class AdSource {
}
