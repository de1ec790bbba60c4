/*
 * Protocol version for HTTP, with a shared HTTP_1_1 constant built once in the static block.
 */
package app.net.http;

public final class HttpVersion extends ProtocolVersion {
    public static final HttpVersion HTTP_1_1;
    /**
     * The no-argument form gives version 0.0.
     */
    protected HttpVersion() {
        super(0, 0);
    }

    public HttpVersion(int major, int minor) {
        super(major, minor);
    }

    static {
        new HttpVersion(0, 9);
        new HttpVersion(1, 0);
        HTTP_1_1 = new HttpVersion(1, 1);
    }

}
