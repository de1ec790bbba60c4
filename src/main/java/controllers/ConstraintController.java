package controllers;

/**
 * Follows one constraint's value and tells its callback whether the constraint is met
 * (isConstrained false) for the value.
 */
public abstract class ConstraintController {
    public Object currentValue;
    public Callback callback;

    public interface Callback {
        void onConstraintUpdated(boolean constrained);
    }

    public abstract boolean isConstrained(Object value);

    public final void updateCallback(Callback callback, Object value) {
        if (callback != null) {
            callback.onConstraintUpdated(value == null || isConstrained(value));
        }
    }
}
