package app.collect;

import java.util.Iterator;

/** An iterator over the elements of a collection. */
public interface ElementCursor extends Iterator {
}
