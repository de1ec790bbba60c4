/*
 * Presents the union of two sets without copying them, so later changes to either set show
 * through. contains and size consult both sets on every call. Iteration walks all of first, then
 * yields only those elements of second that are not in first.
 */
package app.collect;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A live, unmodifiable view of two sets; kind 2, the only one built, is their union: the
 * elements of first, then those of second that first lacks.
 */
public final class SetView extends AbstractSet {
    public final Set first;
    public final Set second;
    public final int kind;

    public SetView(Set first, Set second, int kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown set view kind " + kind);
        }
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public boolean contains(Object element) {
        return this.first.contains(element) || this.second.contains(element);
    }

    @Override
    public int size() {
        // Costs a pass over second with one lookup in first per element; first {a,b} and second
        // {b,c} give 2, plus 1 for c, so 3.
        int size = this.first.size();
        for (Object element : this.second) {
            if (!this.first.contains(element)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public Iterator iterator() {
        Iterator firstElements = this.first.iterator();
        Iterator secondElements = this.second.iterator();
        return new Iterator() {
            private Object pending;
            private boolean hasPending;

            @Override
            public boolean hasNext() {
                // Looks ahead into second and parks the next new element in pending, so repeated
                // hasNext calls skip nothing.
                if (this.hasPending || firstElements.hasNext()) {
                    return true;
                }
                while (secondElements.hasNext()) {
                    Object element = secondElements.next();
                    // Elements already in first were returned by firstElements and are passed over
                    // here.
                    if (!SetView.this.first.contains(element)) {
                        this.pending = element;
                        this.hasPending = true;
                        return true;
                    }
                }
                return false;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // A parked element is returned without touching firstElements, which is exhausted
                // by the time anything is parked.
                if (this.hasPending) {
                    this.hasPending = false;
                    return this.pending;
                }
                return firstElements.next();
            }
        };
    }
}
