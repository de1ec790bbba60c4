/*
 * A horizontal row of three NumberPickers for a date and time counted from the day this view was
 * made. The day wheel shows offsets rangeStart to rangeEnd from today as date labels. Reaching an
 * end of that window hands the offset to the command, and then the labels are rebuilt. Every wheel
 * change rebuilds date from today plus the day offset, hour and minute, then fires the command's
 * notifyDateSelected.
 */
package com.prisazo.aftercall.others;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import app.accessibility.ViewCommand;
import app.loader.TaggedDelegate;
import app.picker.DateSelectedListener;

/**
 * The reminder's date and time: a day wheel over a window of days from today (rangeStart to
 * rangeEnd, moved by rangeStep when the wheel runs past an end), an hour wheel and a minute wheel.
 * Every change is reported to the listener with the chosen time in milliseconds.
 */
public class DateTimePicker extends LinearLayout {
    public int rangeStart = 0;
    public int rangeEnd = 30;
    public int rangeStep = 30;
    public DateSelectedListener listener;

    /**
     * Taken once, when the view is built: day offsets and labels count from it, and each change
     * copies its time before overwriting hour and minute.
     */
    private final Calendar today = Calendar.getInstance();
    private final Calendar date = Calendar.getInstance();
    private final ViewCommand command = new TaggedDelegate(this, 0);
    private final NumberPicker dayWheel;
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A width of 0 with weights 2:1:1 gives the day wheel half the row.
        dayWheel = addWheel(context, 2f);
        hourWheel = addWheel(context, 1f);
        minuteWheel = addWheel(context, 1f);
        hourWheel.setMinValue(0);
        hourWheel.setMaxValue(23);
        minuteWheel.setMinValue(0);
        minuteWheel.setMaxValue(59);
        // With no wrapping, scrolling stops at rangeStart or rangeEnd, and that is where
        // onWheelChanged moves the window.
        dayWheel.setWrapSelectorWheel(false);
        NumberPicker.OnValueChangeListener changed = (wheel, oldValue, newValue) -> onWheelChanged();
        dayWheel.setOnValueChangedListener(changed);
        hourWheel.setOnValueChangedListener(changed);
        minuteWheel.setOnValueChangedListener(changed);
        setDate(date.getTimeInMillis());
    }

    private NumberPicker addWheel(Context context, float weight) {
        NumberPicker wheel = new NumberPicker(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return wheel;
    }

    public void setOnDateChangeListener(DateSelectedListener listener) {
        this.listener = listener;
    }

    public long getDate() {
        return date.getTimeInMillis();
    }

    public void setDate(long millis) {
        date.setTimeInMillis(millis);
        int day = daysFromToday(date);
        // The loop ends only once rangeStart <= day <= rangeEnd, so leaving it depends on
        // adjustValue changing those fields; a day already inside the window skips it.
        while (day > rangeEnd || day < rangeStart) {
            command.adjustValue(day);
        }
        showDays();
        dayWheel.setValue(day);
        hourWheel.setValue(date.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setValue(date.get(Calendar.MINUTE));
    }

    private void onWheelChanged() {
        int day = dayWheel.getValue();
        // At an end of the window the window moves on by a step, so later days can be reached.
        if (day == rangeEnd || day == rangeStart && rangeStart > 0) {
            command.adjustValue(day == rangeEnd ? day + 1 : day - 1);
            showDays();
            // Selects the same offset again after showDays has reset the wheel's range.
            dayWheel.setValue(day);
        }
        date.setTimeInMillis(today.getTimeInMillis());
        date.add(Calendar.DAY_OF_YEAR, day);
        date.set(Calendar.HOUR_OF_DAY, hourWheel.getValue());
        date.set(Calendar.MINUTE, minuteWheel.getValue());
        // Seconds and milliseconds are zeroed so the reported time is a whole minute.
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        command.notifyDateSelected();
    }

    private void showDays() {
        String[] labels = new String[rangeEnd - rangeStart + 1];
        Calendar day = (Calendar) today.clone();
        day.add(Calendar.DAY_OF_YEAR, rangeStart);
        for (int i = 0; i < labels.length; i++) {
            labels[i] = DateFormat.format("EEE d MMM", day).toString();
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Cleared before min and max change, so the old labels array is never checked against a
        // larger new range.
        dayWheel.setDisplayedValues(null);
        dayWheel.setMinValue(rangeStart);
        dayWheel.setMaxValue(rangeEnd);
        dayWheel.setDisplayedValues(labels);
    }

    private int daysFromToday(Calendar when) {
        Calendar start = (Calendar) today.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // Whole days since today's midnight, truncated and never below 0: 2.5 days ahead gives 2,
        // and any past time gives 0.
        return (int) Math.max(0, (when.getTimeInMillis() - start.getTimeInMillis()) / 86400000L);
    }
}
