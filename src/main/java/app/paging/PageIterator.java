package app.paging;

/**
 * Steps from one page of results to the next.
 */
public interface PageIterator {
    Object nextPageOf(Object page);
}
