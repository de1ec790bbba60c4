package app.collect;

/** One distinct element of a CountedCollection and how many times it occurs. */
public interface CountedEntry {
    Object getElement();

    int getCount();
}
