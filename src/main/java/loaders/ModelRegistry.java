package loaders;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * The model loaders known by model class and data class; throwables is the pool of error lists
 * their loads share.
 */
public final class ModelRegistry {
    public final Pools.Pool throwables;
    public final List<Class[]> entries = new ArrayList<>();

    public ModelRegistry(Pools.Pool throwables) {
        this.throwables = throwables;
    }

    /** The data classes that loaders of modelClass (or a supertype) produce, without repeats. */
    public final synchronized ArrayList getLoaders(Class modelClass) {
        ArrayList result = new ArrayList();
        for (Class[] entry : entries) {
            if (!result.contains(entry[1]) && entry[0].isAssignableFrom(modelClass)) {
                result.add(entry[1]);
            }
        }
        return result;
    }
}
