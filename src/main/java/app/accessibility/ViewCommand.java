package app.accessibility;

/**
 * Commands of a date picker's wheels: adjustValue moves the shown range to include a value,
 * notifyDateSelected reports the picked date to the picker's listener.
 */
public interface ViewCommand {
    void adjustValue(int value);

    void notifyDateSelected();
}
