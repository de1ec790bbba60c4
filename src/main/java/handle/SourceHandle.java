package handle;

import source.Source;

/**
 * Gives access to a Source and shuts it down.
 */
public interface SourceHandle {
    Source getSource();

    void shutdown();
}
