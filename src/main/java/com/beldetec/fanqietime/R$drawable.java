/*
 * Maps each drawable name to a distinct int resource identifier, which Android resource lookups
 * take in place of the drawable itself. The only work done here is static field initialisation,
 * and the class cannot be instantiated. A value is used by passing it to calls such as
 * Resources.getDrawable or ImageView.setImageResource. The 302 values rise by exactly one per
 * line, from 2131165224 to 2131165525, in the same ascending order as the names, so every name in
 * the class maps to a different number.
 */
package com.beldetec.fanqietime;

/**
 * Declared final so it cannot be subclassed. All of its state is the static int fields below, so
 * there is nothing to hold per instance.
 */
public final class R$drawable {
    /**
     * The private constructor keeps code outside the class from creating instances. Every member
     * is static, so an instance would carry no data and add nothing.
     */
    private R$drawable() {
    }

    /**
     * The fields are public static but not final, so in Java they are not constant expressions.
     * They cannot serve as switch case labels, and a reader gets the value from the field at run
     * time rather than from a copy folded into the calling class. Any code may also assign them,
     * which would change the id that every later reader of that field sees.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131165224;
    /**
     * Each entry's value is one more than the one above. For example, abc_ab_share_pack_mtrl_alpha
     * is 2131165224 and this one is 2131165225. The last field, ttdownloader_icon_yes, is
     * 2131165525, which is 2131165224 plus 301 for the 302nd entry.
     */
    public static int abc_action_bar_item_background_material = 2131165225;
    public static int abc_btn_borderless_material = 2131165226;
    public static int abc_btn_check_material = 2131165227;
    public static int abc_btn_check_material_anim = 2131165228;
    public static int abc_btn_check_to_on_mtrl_000 = 2131165229;
    public static int abc_btn_check_to_on_mtrl_015 = 2131165230;
    public static int abc_btn_colored_material = 2131165231;
    public static int abc_btn_default_mtrl_shape = 2131165232;
    public static int abc_btn_radio_material = 2131165233;
    public static int abc_btn_radio_material_anim = 2131165234;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131165235;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131165236;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131165237;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131165238;
    public static int abc_cab_background_internal_bg = 2131165239;
    public static int abc_cab_background_top_material = 2131165240;
    public static int abc_cab_background_top_mtrl_alpha = 2131165241;
    public static int abc_control_background_material = 2131165242;
    public static int abc_dialog_material_background = 2131165243;
    public static int abc_edit_text_material = 2131165244;
    public static int abc_ic_ab_back_material = 2131165245;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131165246;
    public static int abc_ic_clear_material = 2131165247;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131165248;
    public static int abc_ic_go_search_api_material = 2131165249;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131165250;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131165251;
    public static int abc_ic_menu_overflow_material = 2131165252;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131165253;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131165254;
    public static int abc_ic_menu_share_mtrl_alpha = 2131165255;
    public static int abc_ic_search_api_material = 2131165256;
    public static int abc_ic_voice_search_api_material = 2131165257;
    public static int abc_item_background_holo_dark = 2131165258;
    public static int abc_item_background_holo_light = 2131165259;
    public static int abc_list_divider_material = 2131165260;
    public static int abc_list_divider_mtrl_alpha = 2131165261;
    public static int abc_list_focused_holo = 2131165262;
    public static int abc_list_longpressed_holo = 2131165263;
    public static int abc_list_pressed_holo_dark = 2131165264;
    public static int abc_list_pressed_holo_light = 2131165265;
    public static int abc_list_selector_background_transition_holo_dark = 2131165266;
    public static int abc_list_selector_background_transition_holo_light = 2131165267;
    public static int abc_list_selector_disabled_holo_dark = 2131165268;
    public static int abc_list_selector_disabled_holo_light = 2131165269;
    public static int abc_list_selector_holo_dark = 2131165270;
    public static int abc_list_selector_holo_light = 2131165271;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131165272;
    public static int abc_popup_background_mtrl_mult = 2131165273;
    public static int abc_ratingbar_indicator_material = 2131165274;
    public static int abc_ratingbar_material = 2131165275;
    public static int abc_ratingbar_small_material = 2131165276;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131165277;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165278;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165279;
    public static int abc_scrubber_primary_mtrl_alpha = 2131165280;
    public static int abc_scrubber_track_mtrl_alpha = 2131165281;
    public static int abc_seekbar_thumb_material = 2131165282;
    public static int abc_seekbar_tick_mark_material = 2131165283;
    public static int abc_seekbar_track_material = 2131165284;
    public static int abc_spinner_mtrl_am_alpha = 2131165285;
    public static int abc_spinner_textfield_background_material = 2131165286;
    public static int abc_star_black_48dp = 2131165287;
    public static int abc_star_half_black_48dp = 2131165288;
    public static int abc_switch_thumb_material = 2131165289;
    public static int abc_switch_track_mtrl_alpha = 2131165290;
    public static int abc_tab_indicator_material = 2131165291;
    public static int abc_tab_indicator_mtrl_alpha = 2131165292;
    public static int abc_text_cursor_material = 2131165293;
    public static int abc_text_select_handle_left_mtrl = 2131165294;
    public static int abc_text_select_handle_middle_mtrl = 2131165295;
    public static int abc_text_select_handle_right_mtrl = 2131165296;
    public static int abc_textfield_activated_mtrl_alpha = 2131165297;
    public static int abc_textfield_default_mtrl_alpha = 2131165298;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131165299;
    public static int abc_textfield_search_default_mtrl_alpha = 2131165300;
    public static int abc_textfield_search_material = 2131165301;
    public static int abc_vector_test = 2131165302;
    /**
     * The abc_ entries occupy the first 79 values, 2131165224 through 2131165302. The entries that
     * follow continue the run with no gap, starting here at 2131165303.
     */
    public static int ad_share_dialog_bg = 2131165303;
    public static int all_back = 2131165304;
    public static int all_chk_checked = 2131165305;
    public static int all_chk_normal = 2131165306;
    public static int all_close = 2131165307;
    public static int all_dashed_line = 2131165308;
    public static int all_dialog_bg = 2131165309;
    public static int all_done = 2131165310;
    /**
     * Pairs such as avd_hide_password and avd_show_password get neighbouring ids, 2131165311 and
     * 2131165312, only because their names sort next to each other. The numbers carry no link
     * between the two drawables, so code must name each one it needs rather than add to or
     * subtract from another id.
     */
    public static int avd_hide_password = 2131165311;
    public static int avd_show_password = 2131165312;
    public static int btn_checkbox_checked_mtrl = 2131165313;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165314;
    public static int btn_checkbox_unchecked_mtrl = 2131165315;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165316;
    public static int btn_radio_off_mtrl = 2131165317;
    public static int btn_radio_off_to_on_mtrl_animation = 2131165318;
    public static int btn_radio_on_mtrl = 2131165319;
    public static int btn_radio_on_to_off_mtrl_animation = 2131165320;
    /**
     * A drawable id is a plain int, so nothing in the type system stops it from being handed to a
     * lookup for a different kind of resource. Such a mismatch would surface in the lookup, not in
     * this class.
     */
    public static int cw_feedback_input = 2131165321;
    public static int cw_feedback_list_item = 2131165322;
    public static int cw_feedback_list_item_type = 2131165323;
    public static int cw_feedback_rb = 2131165324;
    public static int cw_feedback_select = 2131165325;
    public static int design_fab_background = 2131165326;
    /**
     * design_password_eye, design_ic_visibility and design_ic_visibility_off are three separate
     * ids: 2131165329, 2131165327 and 2131165328. Listing order follows the names, not any
     * grouping by purpose, so related drawables are not guaranteed to be adjacent.
     */
    public static int design_ic_visibility = 2131165327;
    public static int design_ic_visibility_off = 2131165328;
    public static int design_password_eye = 2131165329;
    public static int design_snackbar_background = 2131165330;
    /**
     * The hiad_ entries span 60 consecutive values, from 2131165331 to 2131165390. Names with and
     * without an _hm suffix, such as hiad_app_down_btn_installing and
     * hiad_app_down_btn_installing_hm, are separate drawables with separate ids.
     */
    public static int hiad_app_down_btn_installing = 2131165331;
    public static int hiad_app_down_btn_installing_hm = 2131165332;
    public static int hiad_app_down_btn_normal = 2131165333;
    public static int hiad_app_down_btn_normal_hm = 2131165334;
    public static int hiad_app_down_btn_processing = 2131165335;
    public static int hiad_app_down_btn_processing_hm = 2131165336;
    public static int hiad_app_down_cancel_btn = 2131165337;
    public static int hiad_app_down_cancel_btn_dark = 2131165338;
    public static int hiad_arrow_down = 2131165339;
    public static int hiad_arrow_scan = 2131165340;
    public static int hiad_banner_close_btn = 2131165341;
    public static int hiad_banner_skip_whythisad = 2131165342;
    public static int hiad_bg_ad_label = 2131165343;
    public static int hiad_bg_ad_source = 2131165344;
    public static int hiad_bg_permission_circle = 2131165345;
    public static int hiad_bg_skip_text = 2131165346;
    public static int hiad_box_checked = 2131165347;
    public static int hiad_box_uncheck = 2131165348;
    public static int hiad_btn_continue = 2131165349;
    public static int hiad_btn_continue_pressed = 2131165350;
    public static int hiad_btn_splash = 2131165351;
    public static int hiad_chevron_right = 2131165352;
    public static int hiad_choices_adchoice = 2131165353;
    public static int hiad_choices_feedback_background = 2131165354;
    public static int hiad_choices_feedback_close = 2131165355;
    public static int hiad_choices_feedback_focus = 2131165356;
    public static int hiad_choices_feedback_normal = 2131165357;
    public static int hiad_choices_feedback_press = 2131165358;
    public static int hiad_choices_feedback_special = 2131165359;
    public static int hiad_choices_feedback_x = 2131165360;
    public static int hiad_choices_whythisad_x = 2131165361;
    public static int hiad_complain_icon = 2131165362;
    public static int hiad_compliance_icon = 2131165363;
    public static int hiad_default_dsp_logo = 2131165364;
    public static int hiad_default_slogan = 2131165365;
    public static int hiad_dsa_icon = 2131165366;
    public static int hiad_feedback_item = 2131165367;
    public static int hiad_feedback_right_arrow = 2131165368;
    public static int hiad_feedback_sharp = 2131165369;
    public static int hiad_feedback_view_bg = 2131165370;
    public static int hiad_feedback_view_row = 2131165371;
    public static int hiad_hm_bg_ad_label = 2131165372;
    public static int hiad_hm_bg_skip_text = 2131165373;
    public static int hiad_hm_close_btn = 2131165374;
    public static int hiad_hm_info = 2131165375;
    public static int hiad_ic_pro_icon = 2131165376;
    public static int hiad_native_tpt_list_page_btn = 2131165377;
    public static int hiad_pause = 2131165378;
    public static int hiad_play = 2131165379;
    public static int hiad_scan = 2131165380;
    public static int hiad_selector_bg_btn_continue = 2131165381;
    public static int hiad_selector_ic_sound_check = 2131165382;
    public static int hiad_shake_phone = 2131165383;
    public static int hiad_splash_circle_bg = 2131165384;
    public static int hiad_splash_pro_bg = 2131165385;
    public static int hiad_splash_pro_bg_scan = 2131165386;
    public static int hiad_swipe_arrow = 2131165387;
    public static int hiad_video_buffer_progress = 2131165388;
    public static int hiad_video_mute = 2131165389;
    public static int hiad_video_unmute = 2131165390;
    /**
     * The ic_ entries here and the icon_ entries further down are separate groups. ic_ sorts first
     * because the underscore character comes before the letter o, which is why ic_search_black_24
     * at 2131165409 precedes icon_more at 2131165410.
     */
    public static int ic_arrow_back_black_24 = 2131165391;
    public static int ic_arrow_down_24dp = 2131165392;
    public static int ic_call_answer = 2131165393;
    public static int ic_call_answer_low = 2131165394;
    public static int ic_call_answer_video = 2131165395;
    public static int ic_call_answer_video_low = 2131165396;
    public static int ic_call_decline = 2131165397;
    public static int ic_call_decline_low = 2131165398;
    public static int ic_clear_black_24 = 2131165399;
    public static int ic_clock_black_24dp = 2131165400;
    public static int ic_keyboard_black_24dp = 2131165401;
    public static int ic_m3_chip_check = 2131165402;
    public static int ic_m3_chip_checked_circle = 2131165403;
    public static int ic_m3_chip_close = 2131165404;
    public static int ic_mtrl_checked_circle = 2131165405;
    public static int ic_mtrl_chip_checked_black = 2131165406;
    public static int ic_mtrl_chip_checked_circle = 2131165407;
    public static int ic_mtrl_chip_close_circle = 2131165408;
    public static int ic_search_black_24 = 2131165409;
    /**
     * The icon_ block holds seven ids, from 2131165410 to 2131165416. Variants such as icon_qq and
     * icon_qq_qzone, or icon_wx and icon_wx_moments, are independent entries, each with its own
     * value.
     */
    public static int icon_more = 2131165410;
    public static int icon_qq = 2131165411;
    public static int icon_qq_qzone = 2131165412;
    public static int icon_weibo = 2131165413;
    public static int icon_welink = 2131165414;
    public static int icon_wx = 2131165415;
    public static int icon_wx_moments = 2131165416;
    public static int image_select_item_pai = 2131165417;
    public static int live_loading_anim = 2131165418;
    public static int live_loading_background = 2131165419;
    /**
     * m3_ names sort before material_ ones because the digit 3 comes before the letter a. The
     * twelve m3_ entries therefore take 2131165420 to 2131165431, and material_ follows at
     * 2131165432.
     */
    public static int m3_appbar_background = 2131165420;
    public static int m3_avd_hide_password = 2131165421;
    public static int m3_avd_show_password = 2131165422;
    public static int m3_bottom_sheet_drag_handle = 2131165423;
    public static int m3_password_eye = 2131165424;
    public static int m3_popupmenu_background_overlay = 2131165425;
    public static int m3_radiobutton_ripple = 2131165426;
    public static int m3_selection_control_ripple = 2131165427;
    public static int m3_tabs_background = 2131165428;
    public static int m3_tabs_line_indicator = 2131165429;
    public static int m3_tabs_rounded_line_indicator = 2131165430;
    public static int m3_tabs_transparent_background = 2131165431;
    /**
     * Ten material_ entries fill 2131165432 to 2131165441. The mtrl_ block starts immediately
     * after, at 2131165442, because material_ sorts before mtrl_ on the second letter, a before t.
     */
    public static int material_cursor_drawable = 2131165432;
    public static int material_ic_calendar_black_24dp = 2131165433;
    public static int material_ic_clear_black_24dp = 2131165434;
    public static int material_ic_edit_black_24dp = 2131165435;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131165436;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131165437;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131165438;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131165439;
    public static int material_ic_menu_arrow_down_black_24dp = 2131165440;
    public static int material_ic_menu_arrow_up_black_24dp = 2131165441;
    /**
     * The mtrl_ block holds 37 ids, from 2131165442 to 2131165478. Its switch-thumb variants, such
     * as mtrl_switch_thumb_checked_pressed and mtrl_switch_thumb_pressed_checked, differ only in
     * word order yet have distinct values. Picking the wrong one of such a pair yields a different
     * drawable rather than an error.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131165442;
    public static int mtrl_checkbox_button = 2131165443;
    public static int mtrl_checkbox_button_checked_unchecked = 2131165444;
    public static int mtrl_checkbox_button_icon = 2131165445;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131165446;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131165447;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131165448;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131165449;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131165450;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131165451;
    public static int mtrl_checkbox_button_unchecked_checked = 2131165452;
    public static int mtrl_dialog_background = 2131165453;
    public static int mtrl_dropdown_arrow = 2131165454;
    public static int mtrl_ic_arrow_drop_down = 2131165455;
    public static int mtrl_ic_arrow_drop_up = 2131165456;
    public static int mtrl_ic_cancel = 2131165457;
    public static int mtrl_ic_check_mark = 2131165458;
    public static int mtrl_ic_checkbox_checked = 2131165459;
    public static int mtrl_ic_checkbox_unchecked = 2131165460;
    public static int mtrl_ic_error = 2131165461;
    public static int mtrl_ic_indeterminate = 2131165462;
    public static int mtrl_navigation_bar_item_background = 2131165463;
    public static int mtrl_popupmenu_background = 2131165464;
    public static int mtrl_popupmenu_background_overlay = 2131165465;
    public static int mtrl_switch_thumb = 2131165466;
    public static int mtrl_switch_thumb_checked = 2131165467;
    public static int mtrl_switch_thumb_checked_pressed = 2131165468;
    public static int mtrl_switch_thumb_checked_unchecked = 2131165469;
    public static int mtrl_switch_thumb_pressed = 2131165470;
    public static int mtrl_switch_thumb_pressed_checked = 2131165471;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131165472;
    public static int mtrl_switch_thumb_unchecked = 2131165473;
    public static int mtrl_switch_thumb_unchecked_checked = 2131165474;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131165475;
    public static int mtrl_switch_track = 2131165476;
    public static int mtrl_switch_track_decoration = 2131165477;
    public static int mtrl_tabs_default_indicator = 2131165478;
    /**
     * Entries that share no prefix with their neighbours still sit in the same unbroken run, such
     * as my_progress_dialog_bg at 2131165479 and navigation_empty_icon at 2131165480. The position
     * of a name in the list therefore fixes its value.
     */
    public static int my_progress_dialog_bg = 2131165479;
    public static int navigation_empty_icon = 2131165480;
    /**
     * The notification_ names sort ahead of notify_panel_notification_icon_bg because the letter i
     * comes before y at the sixth character. This gives the eleven notification_ entries
     * 2131165481 through 2131165491, and notify_ takes the next value.
     */
    public static int notification_action_background = 2131165481;
    public static int notification_bg = 2131165482;
    public static int notification_bg_low = 2131165483;
    public static int notification_bg_low_normal = 2131165484;
    public static int notification_bg_low_pressed = 2131165485;
    public static int notification_bg_normal = 2131165486;
    public static int notification_bg_normal_pressed = 2131165487;
    public static int notification_icon_background = 2131165488;
    public static int notification_template_icon_bg = 2131165489;
    public static int notification_template_icon_low_bg = 2131165490;
    public static int notification_tile_bg = 2131165491;
    public static int notify_panel_notification_icon_bg = 2131165492;
    public static int permission_dialog_content = 2131165493;
    public static int preference_list_divider_material = 2131165494;
    public static int schedule_item_btn = 2131165495;
    public static int setting_content = 2131165496;
    public static int setting_line = 2131165497;
    public static int statistics_tl = 2131165498;
    public static int statistics_tl_tab = 2131165499;
    public static int tag_dialog_bg = 2131165500;
    public static int tag_dialog_item_bg = 2131165501;
    public static int tag_edit_dialog_bg = 2131165502;
    public static int tag_edit_dialog_input = 2131165503;
    public static int test_level_drawable = 2131165504;
    public static int tip_permission_dialog_content = 2131165505;
    public static int tooltip_frame_dark = 2131165506;
    public static int tooltip_frame_light = 2131165507;
    /**
     * The tt_appdownloader_ entries come before the ttdownloader_ ones because the underscore
     * after tt sorts ahead of the letter d. The seven tt_appdownloader_ ids run from 2131165508 to
     * 2131165514, and the eleven ttdownloader_ ids from 2131165515 to 2131165525.
     */
    public static int tt_appdownloader_action_bg = 2131165508;
    public static int tt_appdownloader_action_new_bg = 2131165509;
    public static int tt_appdownloader_ad_detail_download_progress = 2131165510;
    public static int tt_appdownloader_detail_download_success_bg = 2131165511;
    public static int tt_appdownloader_download_progress_bar_horizontal = 2131165512;
    public static int tt_appdownloader_download_progress_bar_horizontal_new = 2131165513;
    public static int tt_appdownloader_download_progress_bar_horizontal_night = 2131165514;
    public static int ttdownloader_bg_appinfo_btn = 2131165515;
    public static int ttdownloader_bg_appinfo_dialog = 2131165516;
    public static int ttdownloader_bg_button_blue_corner = 2131165517;
    public static int ttdownloader_bg_kllk_btn1 = 2131165518;
    public static int ttdownloader_bg_kllk_btn2 = 2131165519;
    public static int ttdownloader_bg_transparent = 2131165520;
    public static int ttdownloader_bg_white_corner = 2131165521;
    public static int ttdownloader_dash_line = 2131165522;
    public static int ttdownloader_icon_back_arrow = 2131165523;
    public static int ttdownloader_icon_download = 2131165524;
    /**
     * This is the last entry of the class, and no name here maps to a drawable id above
     * 2131165525. Any added name has to take a value not already used above, or two names would
     * resolve to the same drawable.
     */
    public static int ttdownloader_icon_yes = 2131165525;
}
