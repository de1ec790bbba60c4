package request;

/**
 * Collects the configurations that a request is built with: one primary and one secondary.
 */
public final class RequestBuilder {
    public Object primary;
    public Object secondary;
}
