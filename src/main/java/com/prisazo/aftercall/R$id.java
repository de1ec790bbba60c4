package com.prisazo.aftercall;

/**
 * View IDs of type 0x0A, matched against android:id in layouts. ad_app_icon is 2131361866, which
 * is 0x7F0A004A (entry 74). findViewById returns null when the inflated layout has no view with
 * the ID.
 */
public final class R$id {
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

    private R$id() {
    }
}
