/*
 * Holds a table of named int values, one per drawable, so other code can refer to a drawable by
 * field name instead of by a raw number. Each value starts with 0x7f08, and the values rise
 * strictly from the first field to the last in the same order as the alphabetically sorted names,
 * so no two fields hold the same number. The class has only these static fields and a private
 * constructor, so it is used purely through static reads like R$drawable.mtrl_ic_error and never
 * as an object.
 */
package com.google.android.material;

/**
 * Being final, the class cannot be subclassed. The dollar sign is simply part of the identifier as
 * written and is used as it stands.
 */
public final class R$drawable {
    /**
     * These fields are static but not final, so they are not compile-time constants. A class that
     * reads one loads it from this field when it runs, rather than having the number copied into
     * its own bytecode. Any assignment to a field would therefore be seen by every later read.
     * From here through abc_vector_test the values run without gaps: 0x7f080034 up to 0x7f080082
     * is a difference of 0x4e, or 78, which gives exactly 79 consecutive fields.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f080034;
    public static int abc_action_bar_item_background_material = 0x7f080035;
    public static int abc_btn_borderless_material = 0x7f080036;
    public static int abc_btn_check_material = 0x7f080037;
    public static int abc_btn_check_material_anim = 0x7f080038;
    /**
     * Paired names that differ only by a numeric suffix, like _000 and _015 here, get neighbouring
     * values: 0x7f080039 and 0x7f08003a differ by one. Their order follows the suffix text.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080039;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f08003a;
    public static int abc_btn_colored_material = 0x7f08003b;
    public static int abc_btn_default_mtrl_shape = 0x7f08003c;
    public static int abc_btn_radio_material = 0x7f08003d;
    public static int abc_btn_radio_material_anim = 0x7f08003e;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f08003f;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080040;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080041;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080042;
    public static int abc_cab_background_internal_bg = 0x7f080043;
    public static int abc_cab_background_top_material = 0x7f080044;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f080045;
    public static int abc_control_background_material = 0x7f080046;
    public static int abc_dialog_material_background = 0x7f080047;
    public static int abc_edit_text_material = 0x7f080048;
    public static int abc_ic_ab_back_material = 0x7f080049;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08004a;
    public static int abc_ic_clear_material = 0x7f08004b;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004c;
    public static int abc_ic_go_search_api_material = 0x7f08004d;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004e;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f08004f;
    public static int abc_ic_menu_overflow_material = 0x7f080050;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080051;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080052;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f080053;
    public static int abc_ic_search_api_material = 0x7f080054;
    public static int abc_ic_voice_search_api_material = 0x7f080055;
    public static int abc_item_background_holo_dark = 0x7f080056;
    public static int abc_item_background_holo_light = 0x7f080057;
    public static int abc_list_divider_material = 0x7f080058;
    public static int abc_list_divider_mtrl_alpha = 0x7f080059;
    public static int abc_list_focused_holo = 0x7f08005a;
    public static int abc_list_longpressed_holo = 0x7f08005b;
    public static int abc_list_pressed_holo_dark = 0x7f08005c;
    public static int abc_list_pressed_holo_light = 0x7f08005d;
    /**
     * Names that share a long prefix and differ only in a _dark or _light ending sort with _dark
     * first. Each ending still gets its own value, 0x7f08005e and 0x7f08005f, so code choosing
     * between them must pick the field explicitly.
     */
    public static int abc_list_selector_background_transition_holo_dark = 0x7f08005e;
    public static int abc_list_selector_background_transition_holo_light = 0x7f08005f;
    public static int abc_list_selector_disabled_holo_dark = 0x7f080060;
    public static int abc_list_selector_disabled_holo_light = 0x7f080061;
    public static int abc_list_selector_holo_dark = 0x7f080062;
    public static int abc_list_selector_holo_light = 0x7f080063;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080064;
    public static int abc_popup_background_mtrl_mult = 0x7f080065;
    public static int abc_ratingbar_indicator_material = 0x7f080066;
    public static int abc_ratingbar_material = 0x7f080067;
    public static int abc_ratingbar_small_material = 0x7f080068;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080069;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08006a;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006b;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f08006c;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f08006d;
    public static int abc_seekbar_thumb_material = 0x7f08006e;
    public static int abc_seekbar_tick_mark_material = 0x7f08006f;
    public static int abc_seekbar_track_material = 0x7f080070;
    public static int abc_spinner_mtrl_am_alpha = 0x7f080071;
    public static int abc_spinner_textfield_background_material = 0x7f080072;
    public static int abc_star_black_48dp = 0x7f080073;
    public static int abc_star_half_black_48dp = 0x7f080074;
    public static int abc_switch_thumb_material = 0x7f080075;
    public static int abc_switch_track_mtrl_alpha = 0x7f080076;
    public static int abc_tab_indicator_material = 0x7f080077;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f080078;
    public static int abc_text_cursor_material = 0x7f080079;
    public static int abc_text_select_handle_left_mtrl = 0x7f08007a;
    public static int abc_text_select_handle_middle_mtrl = 0x7f08007b;
    public static int abc_text_select_handle_right_mtrl = 0x7f08007c;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f08007d;
    public static int abc_textfield_default_mtrl_alpha = 0x7f08007e;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f08007f;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f080080;
    public static int abc_textfield_search_material = 0x7f080081;
    /**
     * This is the last field of the unbroken run. The next value jumps from 0x7f080082 to
     * 0x7f08010f, so code must never compute one id by adding an offset to another across such a
     * break.
     */
    public static int abc_vector_test = 0x7f080082;
    public static int avd_hide_password = 0x7f08010f;
    public static int avd_show_password = 0x7f080110;
    /**
     * Within this prefix the eight values 0x7f08012d through 0x7f080134 are consecutive again. A
     * state field and its matching _animation field are therefore one apart, but only because of
     * the sorted order, not by any rule the class enforces.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f08012d;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08012e;
    public static int btn_checkbox_unchecked_mtrl = 0x7f08012f;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080130;
    public static int btn_radio_off_mtrl = 0x7f080131;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f080132;
    public static int btn_radio_on_mtrl = 0x7f080133;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f080134;
    /**
     * Short runs separated by gaps follow, for example 0x7f080153 to 0x7f080157 and then
     * 0x7f080166. Looking a name up by its number only works by scanning the fields, because the
     * numbering does not follow any formula.
     */
    public static int design_fab_background = 0x7f080153;
    public static int design_ic_visibility = 0x7f080154;
    public static int design_ic_visibility_off = 0x7f080155;
    public static int design_password_eye = 0x7f080156;
    public static int design_snackbar_background = 0x7f080157;
    public static int ic_arrow_back_black_24 = 0x7f080166;
    /**
     * The six names from ic_call_answer to ic_call_decline_low sit at 0x7f080170 through
     * 0x7f080175, one apart. Each _low name directly follows its base name.
     */
    public static int ic_call_answer = 0x7f080170;
    public static int ic_call_answer_low = 0x7f080171;
    public static int ic_call_answer_video = 0x7f080172;
    public static int ic_call_answer_video_low = 0x7f080173;
    public static int ic_call_decline = 0x7f080174;
    public static int ic_call_decline_low = 0x7f080175;
    public static int ic_clear_black_24 = 0x7f08017d;
    public static int ic_clock_black_24dp = 0x7f08017e;
    public static int ic_keyboard_black_24dp = 0x7f080198;
    /**
     * The value 0x7f08019e still fits the ascending sequence, since the name starts with ic_m and
     * comes after ic_keyboard at 0x7f080198.
     */
    public static int ic_m3_chip_check = 0x7f08019e;
    public static int ic_m3_chip_checked_circle = 0x7f08019f;
    public static int ic_m3_chip_close = 0x7f0801a0;
    public static int ic_mtrl_checked_circle = 0x7f0801a8;
    public static int ic_mtrl_chip_checked_black = 0x7f0801a9;
    public static int ic_mtrl_chip_checked_circle = 0x7f0801aa;
    public static int ic_mtrl_chip_close_circle = 0x7f0801ab;
    public static int ic_search_black_24 = 0x7f0801bf;
    public static int indeterminate_static = 0x7f0801d5;
    /**
     * Eleven names with this prefix take 0x7f0801df through 0x7f0801e9 in a row, which matches the
     * 11 lines down to m3_tabs_transparent_background.
     */
    public static int m3_avd_hide_password = 0x7f0801df;
    public static int m3_avd_show_password = 0x7f0801e0;
    public static int m3_bottom_sheet_drag_handle = 0x7f0801e1;
    public static int m3_password_eye = 0x7f0801e2;
    public static int m3_popupmenu_background_overlay = 0x7f0801e3;
    public static int m3_radiobutton_ripple = 0x7f0801e4;
    public static int m3_selection_control_ripple = 0x7f0801e5;
    public static int m3_tabs_background = 0x7f0801e6;
    public static int m3_tabs_line_indicator = 0x7f0801e7;
    public static int m3_tabs_rounded_line_indicator = 0x7f0801e8;
    public static int m3_tabs_transparent_background = 0x7f0801e9;
    /**
     * A run of ten values from 0x7f0801ec to 0x7f0801f5 follows. It ends with the arrow icons,
     * whose order comes from sorting left, next, previous and right as text.
     */
    public static int material_cursor_drawable = 0x7f0801ec;
    public static int material_ic_calendar_black_24dp = 0x7f0801ed;
    public static int material_ic_clear_black_24dp = 0x7f0801ee;
    public static int material_ic_edit_black_24dp = 0x7f0801ef;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801f0;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801f1;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801f2;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801f3;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0801f4;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f0801f5;
    /**
     * From here to navigation_empty_icon, 38 fields hold the unbroken values 0x7f0801fa to
     * 0x7f08021f; 0x21f minus 0x1fa is 37. The checkbox names that list two states keep those
     * states in the order written, so checked_unchecked and unchecked_checked are separate values.
     */
    public static int mtrl_bottomsheet_drag_handle = 0x7f0801fa;
    public static int mtrl_checkbox_button = 0x7f0801fb;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f0801fc;
    public static int mtrl_checkbox_button_icon = 0x7f0801fd;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0801fe;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0801ff;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080200;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080201;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080202;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080203;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f080204;
    public static int mtrl_dialog_background = 0x7f080205;
    public static int mtrl_dropdown_arrow = 0x7f080206;
    public static int mtrl_ic_arrow_drop_down = 0x7f080207;
    public static int mtrl_ic_arrow_drop_up = 0x7f080208;
    public static int mtrl_ic_cancel = 0x7f080209;
    public static int mtrl_ic_check_mark = 0x7f08020a;
    public static int mtrl_ic_checkbox_checked = 0x7f08020b;
    public static int mtrl_ic_checkbox_unchecked = 0x7f08020c;
    public static int mtrl_ic_error = 0x7f08020d;
    public static int mtrl_ic_indeterminate = 0x7f08020e;
    public static int mtrl_navigation_bar_item_background = 0x7f08020f;
    public static int mtrl_popupmenu_background = 0x7f080210;
    public static int mtrl_popupmenu_background_overlay = 0x7f080211;
    /**
     * The switch thumb names list every pressed, checked and unchecked combination as its own
     * field. For example, pressed_checked is 0x7f080217 and checked_pressed is 0x7f080214, so
     * swapping the word order selects a different value.
     */
    public static int mtrl_switch_thumb = 0x7f080212;
    public static int mtrl_switch_thumb_checked = 0x7f080213;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f080214;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f080215;
    public static int mtrl_switch_thumb_pressed = 0x7f080216;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f080217;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f080218;
    public static int mtrl_switch_thumb_unchecked = 0x7f080219;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f08021a;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f08021b;
    public static int mtrl_switch_track = 0x7f08021c;
    public static int mtrl_switch_track_decoration = 0x7f08021d;
    public static int mtrl_tabs_default_indicator = 0x7f08021e;
    public static int navigation_empty_icon = 0x7f08021f;
    /**
     * Nine values, 0x7f080221 to 0x7f080229, run without gaps. A break follows, skipping
     * 0x7f08022a before notification_template_icon_bg.
     */
    public static int notification_action_background = 0x7f080221;
    public static int notification_bg = 0x7f080222;
    public static int notification_bg_low = 0x7f080223;
    public static int notification_bg_low_normal = 0x7f080224;
    public static int notification_bg_low_pressed = 0x7f080225;
    public static int notification_bg_normal = 0x7f080226;
    public static int notification_bg_normal_pressed = 0x7f080227;
    public static int notification_icon_background = 0x7f080228;
    public static int notification_oversize_large_icon_bg = 0x7f080229;
    public static int notification_template_icon_bg = 0x7f08022b;
    public static int notification_template_icon_low_bg = 0x7f08022c;
    public static int notification_tile_bg = 0x7f08022d;
    /**
     * This value, 0x7f08022f, again skips one number after 0x7f08022d. That skip is another reason
     * neighbouring fields must not be assumed one apart.
     */
    public static int notify_panel_notification_icon_bg = 0x7f08022f;
    /**
     * The last three values jump to 0x7f08024d and then 0x7f080252 and 0x7f080253. This keeps the
     * strict ascent up to the final field.
     */
    public static int test_level_drawable = 0x7f08024d;
    public static int tooltip_frame_dark = 0x7f080252;
    public static int tooltip_frame_light = 0x7f080253;

    /**
     * Only code inside this class can call the private constructor, and nothing here calls it. No
     * instance is ever created, which leaves the static fields as the only way to use the class.
     */
    private R$drawable() {
    }
}
