/*
 * Maps string resource names to integer identifiers, one public static int field per string,
 * grouped by name prefix and listed in ascending order of value. Other code reads a field and
 * passes the number to whatever API resolves strings, so each name here must keep matching its
 * entry in the string resources. The fields are not final, so the compiler does not fold their
 * values into callers, and each read fetches the current value at run time.
 */
package com.bytedance.gromore;

/**
 * Declared final so it cannot be subclassed; it serves only as a namespace for the static fields
 * below.
 */
public final class R$string {
    /**
     * The private constructor stops code outside the class from making instances, since every
     * member is static.
     */
    private R$string() { }

    /**
     * The identifiers rise by one from here through the toolbar collapse entry, a run of 27 values
     * from 2131820544 to 2131820570.
     */
    public static int abc_action_bar_home_description = 2131820544;
    public static int abc_action_bar_up_description = 2131820545;
    public static int abc_action_menu_overflow_description = 2131820546;
    public static int abc_action_mode_done = 2131820547;
    public static int abc_activity_chooser_view_see_all = 2131820548;
    public static int abc_activitychooserview_choose_application = 2131820549;
    public static int abc_capital_off = 2131820550;
    public static int abc_capital_on = 2131820551;
    public static int abc_menu_alt_shortcut_label = 2131820552;
    public static int abc_menu_ctrl_shortcut_label = 2131820553;
    public static int abc_menu_delete_shortcut_label = 2131820554;
    public static int abc_menu_enter_shortcut_label = 2131820555;
    public static int abc_menu_function_shortcut_label = 2131820556;
    public static int abc_menu_meta_shortcut_label = 2131820557;
    public static int abc_menu_shift_shortcut_label = 2131820558;
    public static int abc_menu_space_shortcut_label = 2131820559;
    public static int abc_menu_sym_shortcut_label = 2131820560;
    public static int abc_prepend_shortcut_label = 2131820561;
    public static int abc_search_hint = 2131820562;
    public static int abc_searchview_description_clear = 2131820563;
    public static int abc_searchview_description_query = 2131820564;
    public static int abc_searchview_description_search = 2131820565;
    public static int abc_searchview_description_submit = 2131820566;
    public static int abc_searchview_description_voice = 2131820567;
    public static int abc_shareactionprovider_share_with = 2131820568;
    public static int abc_shareactionprovider_share_with_application = 2131820569;
    public static int abc_toolbar_collapse_description = 2131820570;
    /**
     * The value skips 2131820571, so the identifiers are not contiguous across the list. Code must
     * read each field by name rather than derive one from a neighbour by adding an offset.
     */
    public static int app_name = 2131820572;
    /**
     * The loading and loading-failed strings sit on adjacent values, 2131820755 and 2131820756,
     * after a large gap from the entry above.
     */
    public static int live_in_loading = 2131820755;
    public static int live_in_loading_failed = 2131820756;
    /**
     * These two identifiers are six apart, 2131820865 and 2131820871, which is another gap between
     * groups.
     */
    public static int search_menu_title = 2131820865;
    public static int status_bar_notification_info_overflow = 2131820871;
    /**
     * From here to the end, the download-related identifiers run without gaps: 49 values from
     * 2131820873 through 2131820921.
     */
    public static int tt_appdownloader_button_cancel_download = 2131820873;
    public static int tt_appdownloader_button_queue_for_wifi = 2131820874;
    public static int tt_appdownloader_button_start_now = 2131820875;
    public static int tt_appdownloader_download_percent = 2131820876;
    public static int tt_appdownloader_download_remaining = 2131820877;
    public static int tt_appdownloader_download_unknown_title = 2131820878;
    /**
     * The hours, minutes and seconds entries take three consecutive values, 2131820879 to
     * 2131820881.
     */
    public static int tt_appdownloader_duration_hours = 2131820879;
    public static int tt_appdownloader_duration_minutes = 2131820880;
    public static int tt_appdownloader_duration_seconds = 2131820881;
    public static int tt_appdownloader_jump_unknown_source = 2131820882;
    public static int tt_appdownloader_label_cancel = 2131820883;
    public static int tt_appdownloader_label_cancel_directly = 2131820884;
    public static int tt_appdownloader_label_ok = 2131820885;
    public static int tt_appdownloader_label_reserve_wifi = 2131820886;
    public static int tt_appdownloader_notification_download = 2131820887;
    public static int tt_appdownloader_notification_download_complete_open = 2131820888;
    public static int tt_appdownloader_notification_download_complete_with_install = 2131820889;
    public static int tt_appdownloader_notification_download_complete_without_install = 2131820890;
    public static int tt_appdownloader_notification_download_continue = 2131820891;
    public static int tt_appdownloader_notification_download_delete = 2131820892;
    public static int tt_appdownloader_notification_download_failed = 2131820893;
    public static int tt_appdownloader_notification_download_install = 2131820894;
    public static int tt_appdownloader_notification_download_open = 2131820895;
    public static int tt_appdownloader_notification_download_pause = 2131820896;
    public static int tt_appdownloader_notification_download_restart = 2131820897;
    public static int tt_appdownloader_notification_download_resume = 2131820898;
    public static int tt_appdownloader_notification_download_space_failed = 2131820899;
    public static int tt_appdownloader_notification_download_waiting_net = 2131820900;
    public static int tt_appdownloader_notification_download_waiting_wifi = 2131820901;
    public static int tt_appdownloader_notification_downloading = 2131820902;
    public static int tt_appdownloader_notification_install_finished_open = 2131820903;
    public static int tt_appdownloader_notification_insufficient_space_error = 2131820904;
    public static int tt_appdownloader_notification_need_wifi_for_size = 2131820905;
    public static int tt_appdownloader_notification_no_internet_error = 2131820906;
    public static int tt_appdownloader_notification_no_wifi_and_in_net = 2131820907;
    public static int tt_appdownloader_notification_paused_in_background = 2131820908;
    public static int tt_appdownloader_notification_pausing = 2131820909;
    public static int tt_appdownloader_notification_prepare = 2131820910;
    public static int tt_appdownloader_notification_request_btn_no = 2131820911;
    public static int tt_appdownloader_notification_request_btn_yes = 2131820912;
    public static int tt_appdownloader_notification_request_message = 2131820913;
    public static int tt_appdownloader_notification_request_title = 2131820914;
    public static int tt_appdownloader_notification_waiting_download_complete_handler = 2131820915;
    public static int tt_appdownloader_resume_in_wifi = 2131820916;
    public static int tt_appdownloader_tip = 2131820917;
    public static int tt_appdownloader_wifi_recommended_body = 2131820918;
    public static int tt_appdownloader_wifi_recommended_title = 2131820919;
    public static int tt_appdownloader_wifi_required_body = 2131820920;
    /**
     * 2131820921 is the highest identifier in this class, and the list ends in ascending order
     * with no gap after 2131820873.
     */
    public static int tt_appdownloader_wifi_required_title = 2131820921;

}
