package com.prisazo.aftercall;

/**
 * Array resource IDs. WheelArrayDefault is 2130903040, which is 0x7F030000: package 0x7F, type
 * 0x03, entry 0.
 */
public final class R$array {
    public static int WheelArrayDefault = 2130903040;
    public static int WheelArrayWeek = 2130903041;
    public static int array_app_languages = 2130903044;
    public static int array_app_languages_codes = 2130903045;
    public static int array_app_languages_in_text = 2130903046;
    public static int reminder_colors = 2130903053;
    public static int thumb_color = 2130903054;

    /**
     * Only static fields live here, and the private constructor keeps anything outside from making
     * an instance.
     */
    private R$array() {
    }
}
