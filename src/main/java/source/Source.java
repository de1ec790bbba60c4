package source;

/**
 * What a SourceHandle gives access to.
 */
public interface Source {
}
