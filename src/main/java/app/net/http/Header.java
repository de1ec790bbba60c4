/*
 * A header, seen as a name and value pair; it adds no methods.
 */
package app.net.http;

public interface Header extends NameValuePair {
}
