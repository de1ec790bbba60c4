package measurement;

/**
 * A component that a media host hands out.
 */
public final class VideoSource {
}
