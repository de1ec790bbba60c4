package app.net.http;

/**
 * A request message.
 */
public interface HttpRequest extends HttpMessage {
}
