/*
 * An iterator over headers that declares nothing beyond the raw Iterator.
 */
package app.net.http;

import java.util.Iterator;

public interface HeaderIterator extends Iterator {
}
