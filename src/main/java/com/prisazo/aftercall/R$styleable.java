package com.prisazo.aftercall;

/**
 * Each int[] lists R$attr IDs in ascending order. Each index constant is a position in its array,
 * and a TypedArray from obtainStyledAttributes uses those same positions. The arrays are public
 * and not final, so writing to an element changes what every view using it reads.
 */
public final class R$styleable {
    /**
     * For example, JCalendarMonthView[7] is 2130969245, the value of R$attr.isFromCaller, so
     * JCalendarMonthView_isFromCaller is 7. Inserting or reordering an element moves every later
     * index.
     */
    public static int[] JCalendarMonthView = {2130968996, 2130968997, 2130968998, 2130969000, 2130969006, 2130969007, 2130969094, 2130969245, 2130969371, 2130969372};
    public static int JCalendarMonthView_datemargintop = 0;
    public static int JCalendarMonthView_datetextcolor = 1;
    public static int JCalendarMonthView_datetextsize = 2;
    public static int JCalendarMonthView_dayHeight = 3;
    public static int JCalendarMonthView_daytextcolor = 4;
    public static int JCalendarMonthView_daytextsize = 5;
    public static int JCalendarMonthView_eventtextsize = 6;
    public static int JCalendarMonthView_isFromCaller = 7;
    public static int JCalendarMonthView_linecolor = 8;
    public static int JCalendarMonthView_linewidth = 9;
    /**
     * WeekView holds 40 attributes at indices 0 to 39. WeekView[21] is 2130969246, the value of
     * isFromCallerForWeek, matching WeekView_isFromCallerForWeek.
     */
    public static int[] WeekView = {2130968663, 2130968933, 2130968999, 2130969002, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969129, 2130969180, 2130969181, 2130969188, 2130969189, 2130969190, 2130969192, 2130969193, 2130969210, 2130969213, 2130969214, 2130969215, 2130969246, 2130969474, 2130969487, 2130969553, 2130969554, 2130969555, 2130969567, 2130969586, 2130969587, 2130969645, 2130969694, 2130969695, 2130969697, 2130969700, 2130969867, 2130969917, 2130969918, 2130969961, 2130970023};
    public static int WeekView_allDayEventHeight = 0;
    public static int WeekView_columnGap = 1;
    public static int WeekView_dayBackgroundColor = 2;
    public static int WeekView_dayNameLength = 3;
    public static int WeekView_eventCornerRadius = 4;
    public static int WeekView_eventMarginVertical = 5;
    public static int WeekView_eventPadding = 6;
    public static int WeekView_eventTextColor = 7;
    public static int WeekView_eventTextSize = 8;
    public static int WeekView_firstDayOfWeek = 9;
    public static int WeekView_futureBackgroundColor = 10;
    public static int WeekView_futureWeekendBackgroundColor = 11;
    public static int WeekView_headerColumnBackground = 12;
    public static int WeekView_headerColumnPadding = 13;
    public static int WeekView_headerColumnTextColor = 14;
    public static int WeekView_headerRowBackgroundColor = 15;
    public static int WeekView_headerRowPadding = 16;
    public static int WeekView_horizontalFlingEnabled = 17;
    public static int WeekView_hourHeight = 18;
    public static int WeekView_hourSeparatorColor = 19;
    public static int WeekView_hourSeparatorHeight = 20;
    public static int WeekView_isFromCallerForWeek = 21;
    public static int WeekView_maxHourHeight = 22;
    public static int WeekView_minHourHeight = 23;
    public static int WeekView_noOfVisibleDays = 24;
    public static int WeekView_nowLineColor = 25;
    public static int WeekView_nowLineThickness = 26;
    public static int WeekView_overlappingEventGap = 27;
    public static int WeekView_pastBackgroundColor = 28;
    public static int WeekView_pastWeekendBackgroundColor = 29;
    public static int WeekView_scrollDuration = 30;
    public static int WeekView_showDistinctPastFutureColor = 31;
    public static int WeekView_showDistinctWeekendColor = 32;
    public static int WeekView_showFirstDayOfWeekFirst = 33;
    public static int WeekView_showNowLine = 34;
    public static int WeekView_textSize = 35;
    public static int WeekView_todayBackgroundColor = 36;
    public static int WeekView_todayHeaderTextColor = 37;
    public static int WeekView_verticalFlingEnabled = 38;
    public static int WeekView_xScrollingSpeed = 39;
    /**
     * WheelPicker's IDs are consecutive, so each index equals the attribute ID minus 2130969993.
     * For example, wheel_visible_item_count is 2130970012, giving index 19.
     */
    public static int[] WheelPicker = {2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012};
    public static int WheelPicker_wheel_atmospheric = 0;
    public static int WheelPicker_wheel_curtain = 1;
    public static int WheelPicker_wheel_curtain_color = 2;
    public static int WheelPicker_wheel_curved = 3;
    public static int WheelPicker_wheel_cyclic = 4;
    public static int WheelPicker_wheel_data = 5;
    public static int WheelPicker_wheel_font_path = 6;
    public static int WheelPicker_wheel_indicator = 7;
    public static int WheelPicker_wheel_indicator_color = 8;
    public static int WheelPicker_wheel_indicator_size = 9;
    public static int WheelPicker_wheel_item_align = 10;
    public static int WheelPicker_wheel_item_space = 11;
    public static int WheelPicker_wheel_item_text_color = 12;
    public static int WheelPicker_wheel_item_text_size = 13;
    public static int WheelPicker_wheel_maximum_width_text = 14;
    public static int WheelPicker_wheel_maximum_width_text_position = 15;
    public static int WheelPicker_wheel_same_width = 16;
    public static int WheelPicker_wheel_selected_item_position = 17;
    public static int WheelPicker_wheel_selected_item_text_color = 18;
    public static int WheelPicker_wheel_visible_item_count = 19;

    private R$styleable() {
    }
}
