package com.prisazo.aftercall;

public final class R {

    /**
     * Array resource IDs. WheelArrayDefault is 2130903040, which is 0x7F030000: package 0x7F, type
     * 0x03, entry 0.
     */
    public static final class array {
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
        private array() {
        }
    }

    /**
     * Attribute IDs. The int[] arrays in R$styleable hold these exact values, so a value here and its
     * copy there must stay equal. allDayEventHeight is 2130968663, which is 0x7F040057 (type 0x04,
     * entry 87).
     */
    public static final class attr {
        /**
         * These fields are not final, so they are not compile-time constants and cannot be switch case
         * labels. Assigning to one would change the ID that every reader sees.
         */
        public static int allDayEventHeight = 2130968663;
        public static int columnGap = 2130968933;
        public static int datemargintop = 2130968996;
        public static int datetextcolor = 2130968997;
        public static int datetextsize = 2130968998;
        public static int dayBackgroundColor = 2130968999;
        public static int dayHeight = 2130969000;
        public static int dayNameLength = 2130969002;
        public static int daytextcolor = 2130969006;
        public static int daytextsize = 2130969007;
        public static int eventCornerRadius = 2130969089;
        public static int eventMarginVertical = 2130969090;
        public static int eventPadding = 2130969091;
        public static int eventTextColor = 2130969092;
        public static int eventTextSize = 2130969093;
        public static int eventtextsize = 2130969094;
        public static int firstDayOfWeek = 2130969129;
        public static int futureBackgroundColor = 2130969180;
        public static int futureWeekendBackgroundColor = 2130969181;
        public static int headerColumnBackground = 2130969188;
        public static int headerColumnPadding = 2130969189;
        public static int headerColumnTextColor = 2130969190;
        public static int headerRowBackgroundColor = 2130969192;
        public static int headerRowPadding = 2130969193;
        public static int horizontalFlingEnabled = 2130969210;
        public static int hourHeight = 2130969213;
        public static int hourSeparatorColor = 2130969214;
        public static int hourSeparatorHeight = 2130969215;
        /**
         * isFromCaller belongs to JCalendarMonthView and isFromCallerForWeek to WeekView. They are two
         * separate attributes with IDs 2130969245 and 2130969246.
         */
        public static int isFromCaller = 2130969245;
        public static int isFromCallerForWeek = 2130969246;
        public static int linecolor = 2130969371;
        public static int linewidth = 2130969372;
        public static int maxHourHeight = 2130969474;
        public static int minHourHeight = 2130969487;
        public static int noOfVisibleDays = 2130969553;
        public static int nowLineColor = 2130969554;
        public static int nowLineThickness = 2130969555;
        public static int overlappingEventGap = 2130969567;
        public static int pastBackgroundColor = 2130969586;
        public static int pastWeekendBackgroundColor = 2130969587;
        public static int scrollDuration = 2130969645;
        public static int showDistinctPastFutureColor = 2130969694;
        public static int showDistinctWeekendColor = 2130969695;
        public static int showFirstDayOfWeekFirst = 2130969697;
        public static int showNowLine = 2130969700;
        public static int textSize = 2130969867;
        public static int todayBackgroundColor = 2130969917;
        public static int todayHeaderTextColor = 2130969918;
        public static int verticalFlingEnabled = 2130969961;
        /**
         * The wheel_ attributes run without gaps from 2130969993 to 2130970012. That is why each
         * WheelPicker index equals its ID minus wheel_atmospheric's ID.
         */
        public static int wheel_atmospheric = 2130969993;
        public static int wheel_curtain = 2130969994;
        public static int wheel_curtain_color = 2130969995;
        public static int wheel_curved = 2130969996;
        public static int wheel_cyclic = 2130969997;
        public static int wheel_data = 2130969998;
        public static int wheel_font_path = 2130969999;
        public static int wheel_indicator = 2130970000;
        public static int wheel_indicator_color = 2130970001;
        public static int wheel_indicator_size = 2130970002;
        public static int wheel_item_align = 2130970003;
        public static int wheel_item_space = 2130970004;
        public static int wheel_item_text_color = 2130970005;
        public static int wheel_item_text_size = 2130970006;
        public static int wheel_maximum_width_text = 2130970007;
        public static int wheel_maximum_width_text_position = 2130970008;
        public static int wheel_same_width = 2130970009;
        public static int wheel_selected_item_position = 2130970010;
        public static int wheel_selected_item_text_color = 2130970011;
        public static int wheel_visible_item_count = 2130970012;
        public static int xScrollingSpeed = 2130970023;

        private attr() {
        }
    }

    /**
     * Color resource IDs of type 0x06. They are not ARGB values: resolve them through Resources before
     * painting, or the ID's bits are drawn as a color. bannerback is 2131099716, which is 0x7F060044
     * (entry 68).
     */
    public static final class color {
        public static int bannerback = 2131099716;
        public static int bgColor = 2131099717;
        public static int bg_gray = 2131099719;
        public static int black = 2131099722;
        public static int cdo_aftercall_ad_bg_color = 2131099752;
        public static int cdo_aftercall_ad_text_color = 2131099753;
        public static int cdo_button_color = 2131099754;
        public static int colorAccent = 2131099755;
        public static int colorPrimary = 2131099756;
        public static int color_dark_gray = 2131099757;
        public static int color_reminder_dialog_bg = 2131099758;
        public static int darktext = 2131099770;
        public static int gray_border = 2131099820;
        public static int gray_border_search = 2131099821;
        public static int gray_fill = 2131099822;
        public static int gray_hint = 2131099823;
        public static int gray_icon_color = 2131099824;
        public static int gray_icon_color1 = 2131099825;
        public static int gray_primary = 2131099826;
        public static int gray_sub_text = 2131099827;
        public static int gray_text = 2131099828;
        public static int hint_text_color = 2131099832;
        public static int lavender_bg = 2131099833;
        public static int lavender_bg1 = 2131099834;
        public static int light_colorPrimary = 2131099836;
        public static int light_colorPrimary1 = 2131099837;
        public static int light_dot = 2131099838;
        public static int red = 2131100507;
        public static int shimmerColor = 2131100517;
        public static int shimmer_bg = 2131100518;
        public static int silver1 = 2131100519;
        public static int tab_bg = 2131100528;
        public static int tab_bg_color = 2131100529;
        public static int tab_indicator_color = 2131100530;
        public static int text_gray_color = 2131100532;
        public static int theme_color = 2131100533;
        public static int toggle_gray = 2131100534;
        public static int white = 2131100542;

        private color() {
        }
    }

    /**
     * Dimension resource IDs of type 0x07. WheelIndicatorSize is 2131165184, which is 0x7F070000. The
     * int is an ID, not a size, so get the pixel value from Resources.
     */
    public static final class dimen {
        public static int WheelIndicatorSize = 2131165184;
        public static int WheelItemSpace = 2131165185;
        public static int WheelItemTextSize = 2131165186;
        public static int WheelMargins = 2131165187;
        public static int _10 = 2131165188;
        public static int _8 = 2131165767;
        public static int bottom_margin_unselected_tab_icon = 2131165975;
        public static int circlesize = 2131165981;
        public static int daytextsize = 2131165990;
        public static int event_view_corner = 2131166043;
        public static int fab_margin = 2131166044;
        public static int fourdp = 2131166049;
        public static int fragment_horizontal_margin = 2131166050;
        public static int item_transform_image_length = 2131166061;
        public static int itemheight = 2131166062;
        public static int minuseightdp = 2131166488;
        public static int monthtopspace = 2131166489;
        public static int onedp = 2131166703;
        public static int pluseightdp = 2131166704;
        public static int reflow_text_block_horizontal_gap = 2131166705;
        public static int reflow_text_block_max_percent = 2131166706;
        public static int reflow_text_description_size = 2131166707;
        public static int reflow_text_title_size = 2131166708;
        public static int selected_tab_image_size = 2131166709;
        public static int small_view_height = 2131166710;
        public static int smalltextsize = 2131166711;
        public static int tendp = 2131166712;
        public static int todaysize = 2131166714;
        public static int unselected_tab_image_size = 2131166723;

        private dimen() {
        }
    }

    /**
     * Drawable resource IDs of type 0x08. ad_back is 2131230851, which is 0x7F080083 (entry 131).
     * Entries have gaps, so an ID cannot be worked out from a neighbour by adding an offset.
     */
    public static final class drawable {
        public static int ad_back = 2131230851;
        public static int ad_bt_back = 2131230853;
        public static int ad_tag_back = 2131230855;
        public static int app_icon = 2131230903;
        public static int avtar = 2131230993;
        public static int bg_corner_22 = 2131231002;
        public static int bg_reminder_dialog = 2131231013;
        public static int bg_search_border = 2131231015;
        public static int bg_top_corner_new_1 = 2131231018;
        public static int bg_write_msg = 2131231020;
        public static int caller_phone = 2131231029;
        public static int calls_selected_1 = 2131231030;
        public static int calls_selected_2 = 2131231031;
        public static int cdo_ad_box_rounded_corner = 2131231032;
        public static int cdo_ad_install_button_bg = 2131231033;
        public static int custom_switch = 2131231054;
        public static int ic_account = 2131231069;
        public static int ic_account_rounded = 2131231070;
        public static int ic_add_contact_18 = 2131231072;
        public static int ic_add_reminder = 2131231073;
        public static int ic_add_title = 2131231074;
        public static int ic_app_icon = 2131231075;
        public static int ic_calender_18 = 2131231087;
        public static int ic_call_info_18 = 2131231094;
        public static int ic_call_made_black_24dp = 2131231095;
        public static int ic_call_missed_outgoing_black_8dp = 2131231096;
        public static int ic_call_received_black_24dp = 2131231097;
        public static int ic_caller_s_s = 2131231098;
        public static int ic_close = 2131231103;
        public static int ic_delete_reminder = 2131231105;
        public static int ic_edit_message = 2131231109;
        public static int ic_email_18 = 2131231111;
        public static int ic_empty_reminder = 2131231113;
        public static int ic_message_18 = 2131231139;
        public static int ic_notification_rounded = 2131231151;
        public static int ic_send = 2131231168;
        public static int ic_send_msg = 2131231169;
        public static int ic_switch_off = 2131231174;
        public static int ic_switch_on = 2131231175;
        public static int ic_user_new = 2131231178;
        public static int ic_view_msg = 2131231179;
        public static int ic_web_gray = 2131231181;
        public static int ic_whatsapp = 2131231182;
        /**
         * The selected/unselected pairs do not sit at a fixed distance. message_selected_1 and
         * message_unselected_1 differ by 1 (2131231222, 2131231223), while notification_selected_1 and
         * notification_unselected_1 differ by 4 (2131231274, 2131231278). Refer to each state by name.
         */
        public static int message_selected_1 = 2131231222;
        public static int message_unselected_1 = 2131231223;
        public static int more_selected_1 = 2131231224;
        public static int more_unselected_1 = 2131231225;
        public static int notification_selected_1 = 2131231274;
        public static int notification_unselected_1 = 2131231278;
        public static int oval_icon = 2131231282;
        public static int radio_button_selected = 2131231283;
        public static int round_circle_border = 2131231287;
        public static int round_circle_gray = 2131231288;
        public static int round_reminder_color = 2131231289;
        public static int round_reminder_color_1 = 2131231290;
        public static int switch_bg = 2131231304;
        public static int tab_background_selected_rounded = 2131231306;
        public static int tab_background_unselected_rounded = 2131231307;
        public static int tab_caller_id_selector = 2131231308;
        public static int whatsapp_bg = 2131231318;

        private drawable() {
        }
    }

    /**
     * Font resource IDs of type 0x09. source_sans_pro_light is 0x7F090005, entry 5.
     */
    public static final class font {
        public static int source_sans_pro_light = 2131296261;
        public static int source_sans_pro_regular = 2131296262;
        public static int source_sans_pro_semi_bold = 2131296263;

        private font() {
        }
    }

    /**
     * View IDs of type 0x0A, matched against android:id in layouts. ad_app_icon is 2131361866, which
     * is 0x7F0A004A (entry 74). findViewById returns null when the inflated layout has no view with
     * the ID.
     */
    public static final class id {
        public static int ad_app_icon = 2131361866;
        public static int ad_body = 2131361867;
        public static int ad_call_to_action = 2131361868;
        public static int ad_headline = 2131361871;
        public static int ad_media = 2131361873;
        public static int ad_options_view = 2131361874;
        public static int advertiser_textView = 2131361880;
        /**
         * Short shared names such as attr, center, left, right and text can label different views in
         * different layouts. Look them up on the parent view that holds the intended layout.
         */
        public static int attr = 2131361956;
        public static int body_text_view = 2131361977;
        public static int body_text_view1 = 2131361978;
        public static int center = 2131362004;
        public static int cta_button = 2131362035;
        public static int date_picker = 2131362045;
        public static int editIcon = 2131362087;
        public static int editText = 2131362092;
        public static int frameMain = 2131362141;
        public static int frameMain1 = 2131362142;
        public static int frame_color_item = 2131362143;
        public static int frame_selected_back = 2131362144;
        /**
         * The weekday IDs are not in calendar order: friday is 2131362145 and monday is 2131362445.
         * Walk the days by name, not by sorting the numbers.
         */
        public static int friday = 2131362145;
        public static int guideline = 2131362162;
        public static int hour_picker = 2131362171;
        public static int icon_image_view = 2131362174;
        public static int img_message = 2131362185;
        public static int layoutShimmerView = 2131362236;
        public static int left = 2131362242;
        public static int length_long = 2131362247;
        public static int length_short = 2131362248;
        public static int mAlertTitle = 2131362294;
        public static int mImgColor = 2131362310;
        public static int mImgDismiss = 2131362312;
        public static int mImgEmptyView = 2131362314;
        public static int mLlAddReminder = 2131362329;
        public static int mLlCalendar = 2131362330;
        public static int mLlCallInfo = 2131362331;
        public static int mLlDelete = 2131362332;
        public static int mLlEditContact = 2131362334;
        public static int mLlMessages = 2131362336;
        public static int mLlSendMail = 2131362337;
        public static int mLlSendMessage = 2131362338;
        public static int mLlWeb = 2131362340;
        public static int mNsTop = 2131362343;
        public static int mRadioGroup = 2131362345;
        public static int mRbCallLater = 2131362346;
        public static int mRbCantTalk = 2131362347;
        public static int mRbImBusy = 2131362348;
        public static int mRbImDriving = 2131362349;
        public static int mRlBottom = 2131362350;
        public static int mRvReminder = 2131362362;
        public static int mTvCancel = 2131362375;
        public static int mTvDay = 2131362378;
        public static int mTvReminderTitle = 2131362389;
        public static int mTvSave = 2131362390;
        public static int mTvTime = 2131362392;
        public static int mainView = 2131362412;
        public static int media_view_container = 2131362439;
        public static int messageText = 2131362441;
        public static int minutes_picker = 2131362444;
        public static int monday = 2131362445;
        public static int native_ad_privacy_information_icon_image = 2131362480;
        public static int reminderColorListView = 2131362573;
        public static int reminderLayout = 2131362574;
        public static int reminderTitle = 2131362575;
        public static int right = 2131362585;
        public static int saturday = 2131362597;
        public static int sendLayout = 2131362622;
        public static int sendMesssage = 2131362623;
        public static int smsIcon = 2131362638;
        public static int smsText = 2131362639;
        public static int sunday = 2131362675;
        public static int text = 2131362696;
        public static int thursday = 2131362716;
        public static int time_picker = 2131362718;
        public static int title_text_view = 2131362722;
        public static int tuesday = 2131362740;
        public static int wednesday = 2131362827;
        public static int wheel_date_picker_day = 2131362829;
        public static int wheel_date_picker_day_tv = 2131362830;
        public static int wheel_date_picker_month = 2131362831;
        public static int wheel_date_picker_month_tv = 2131362832;
        public static int wheel_date_picker_year = 2131362833;
        public static int wheel_date_picker_year_tv = 2131362834;

        private id() {
        }
    }

    /**
     * Layout IDs of type 0x0D. They go to a LayoutInflater, not to findViewById. ad_unified_exit is
     * 2131558457, which is 0x7F0D0039 (entry 57).
     */
    public static final class layout {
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

        private layout() {
        }
    }

    /**
     * String resource IDs of type 0x13. Day is 2131951617, which is 0x7F130001. Pass the ID to
     * getString: joining the int into text prints the number, not the string.
     */
    public static final class string {
        public static int Day = 2131951617;
        public static int Month = 2131951620;
        public static int Year = 2131951621;
        public static int ad_attribution = 2131951652;
        public static int add_contact = 2131951654;
        public static int add_note = 2131951655;
        public static int add_reminder = 2131951656;
        public static int add_title = 2131951658;
        public static int calendar = 2131951764;
        public static int call_information_settings = 2131951765;
        public static int can_call_you_later = 2131951778;
        public static int can_not_talk_right_now = 2131951779;
        public static int cancel = 2131951780;
        public static int duration = 2131951832;
        public static int i_am_busy = 2131951894;
        public static int i_am_driving = 2131951895;
        public static int i_am_on_my_way = 2131951896;
        public static int incoming_1 = 2131951898;
        public static int messages1 = 2131951959;
        public static int missed_call = 2131951960;
        public static int no_email = 2131952035;
        public static int no_title = 2131952038;
        public static int outgoing_1 = 2131952063;
        public static int private_number = 2131952092;
        public static int remind_me_about = 2131952111;
        public static int reminder = 2131952112;
        public static int reminders = 2131952113;
        public static int require_field = 2131952116;
        public static int save = 2131952129;
        public static int send = 2131952148;
        public static int send_mail = 2131952149;
        public static int today = 2131952180;
        public static int web = 2131952208;
        public static int write_personal_message = 2131952211;

        private string() {
        }
    }

    /**
     * Style IDs of type 0x14. AdAttribution is 2132017152, which is 0x7F140000, entry 0.
     */
    public static final class style {
        public static int AdAttribution = 2132017152;
        public static int Custom = 2132017476;
        public static int CustomTextAppearanceTab = 2132017479;
        public static int WheelPicker = 2132017940;
        public static int Widget_Toggle_Switch = 2132018325;
        public static int roundedImageViewRounded = 2132018354;
        public static int textTest = 2132018355;
        public static int textTest2 = 2132018356;
        public static int toggleSwitch = 2132018357;

        private style() {
        }
    }

    /**
     * Each int[] lists R$attr IDs in ascending order. Each index constant is a position in its array,
     * and a TypedArray from obtainStyledAttributes uses those same positions. The arrays are public
     * and not final, so writing to an element changes what every view using it reads.
     */
    public static final class styleable {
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

        private styleable() {
        }
    }

    private R() {
    }
}
