package app.reflect;

/** A function object that reports how many arguments it takes. */
public interface ArityAware {
    int getArity();
}
