package com.prisazo.aftercall;

/**
 * Style IDs of type 0x14. AdAttribution is 2132017152, which is 0x7F140000, entry 0.
 */
public final class R$style {
    public static int AdAttribution = 2132017152;
    public static int Custom = 2132017476;
    public static int CustomTextAppearanceTab = 2132017479;
    public static int WheelPicker = 2132017940;
    public static int Widget_Toggle_Switch = 2132018325;
    public static int roundedImageViewRounded = 2132018354;
    public static int textTest = 2132018355;
    public static int textTest2 = 2132018356;
    public static int toggleSwitch = 2132018357;

    private R$style() {
    }
}
