/*
 * A name and its value, both as strings.
 */
package app.net.http;

public interface NameValuePair {
    String getName();
    String getValue();
}
