package app.registry;

/**
 * What HandlerRegistry keeps under a lowercased name.
 */
public interface Handler {
}
