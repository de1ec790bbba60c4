package com.prisazo.aftercall;

/**
 * Layout IDs of type 0x0D. They go to a LayoutInflater, not to findViewById. ad_unified_exit is
 * 2131558457, which is 0x7F0D0039 (entry 57).
 */
public final class R$layout {
    public static int ad_unified_exit = 2131558457;
    public static int dialog_set_reminder = 2131558518;
    public static int fragment_message_cdo = 2131558528;
    public static int fragment_more_option = 2131558529;
    public static int fragment_reminder_cdo = 2131558532;
    public static int item_reminder_color = 2131558541;
    public static int item_reminder_history_new = 2131558542;
    public static int layout_time_date_picker = 2131558544;
    public static int shimmer_after_call = 2131558638;
    public static int view_wheel_date_picker = 2131558643;

    private R$layout() {
    }
}
