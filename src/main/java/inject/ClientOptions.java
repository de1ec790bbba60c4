package inject;

/**
 * A part of the client graph that AudioFileDao wires; it is handed on, not read.
 */
public final class ClientOptions {
}
