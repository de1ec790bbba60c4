/*
 * A marker type with no members.
 */
package app.net.http;

public interface Marker {
}
