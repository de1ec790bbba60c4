package measurement;

/**
 * The ad settings that a media host hands out.
 */
public final class AdSettings {
}
