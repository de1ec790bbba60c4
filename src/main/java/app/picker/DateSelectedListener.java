package app.picker;

/**
 * Told the date (in milliseconds) that a date picker shows after the user changed it.
 */
public interface DateSelectedListener {
    void onDateSelected(long date);
}
