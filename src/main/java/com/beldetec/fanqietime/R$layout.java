/*
 * Maps each layout resource name to its integer id as a public static int, so code can pass an id
 * such as R$layout.main_activity wherever the platform accepts a layout id. The fields are not
 * final, so readers fetch each value from this class at run time instead of copying a constant
 * into their own code. Any reassignment would change what every later reader sees. Values rise by
 * one down the list, which runs in name order.
 */
package com.beldetec.fanqietime;

public final class R$layout {
    /**
     * An empty private constructor keeps the class from being instantiated, so all access goes
     * through the static fields.
     */
    private R$layout() {
    }

    /**
     * Under the platform's 0xPPTTEEEE id layout, 2131427328 is 0x7F0B0000: package 0x7F, type
     * 0x0B, entry 0. An entry's index is its id minus this value, so zhuan_activity at 2131427554
     * is entry 226 and the class holds 227 layouts. The abc_ entries run from here through
     * abc_tooltip, 28 ids in all.
     */
    public static int abc_action_bar_title_item = 2131427328;
    public static int abc_action_bar_up_container = 2131427329;
    public static int abc_action_menu_item_layout = 2131427330;
    public static int abc_action_menu_layout = 2131427331;
    public static int abc_action_mode_bar = 2131427332;
    public static int abc_action_mode_close_item_material = 2131427333;
    public static int abc_activity_chooser_view = 2131427334;
    public static int abc_activity_chooser_view_list_item = 2131427335;
    public static int abc_alert_dialog_button_bar_material = 2131427336;
    public static int abc_alert_dialog_material = 2131427337;
    public static int abc_alert_dialog_title_material = 2131427338;
    public static int abc_cascading_menu_item_layout = 2131427339;
    public static int abc_dialog_title_material = 2131427340;
    public static int abc_expanded_menu_layout = 2131427341;
    public static int abc_list_menu_item_checkbox = 2131427342;
    public static int abc_list_menu_item_icon = 2131427343;
    public static int abc_list_menu_item_layout = 2131427344;
    public static int abc_list_menu_item_radio = 2131427345;
    public static int abc_popup_menu_header_item_layout = 2131427346;
    public static int abc_popup_menu_item_layout = 2131427347;
    public static int abc_screen_content_include = 2131427348;
    public static int abc_screen_simple = 2131427349;
    public static int abc_screen_simple_overlay_action_mode = 2131427350;
    public static int abc_screen_toolbar = 2131427351;
    public static int abc_search_dropdown_item_icons_2line = 2131427352;
    public static int abc_search_view = 2131427353;
    public static int abc_select_dialog_material = 2131427354;
    public static int abc_tooltip = 2131427355;
    /**
     * The abc_ block ends just above. agreement_dialog, id 2131427356, is entry 28, and the names
     * from here to delete_dialog fill entries 28 through 47 without a gap.
     */
    public static int agreement_dialog = 2131427356;
    public static int bg_dialog = 2131427357;
    public static int bg_dialog_item = 2131427358;
    public static int bottom_share_layout = 2131427359;
    public static int color_edit = 2131427360;
    public static int color_picker_dialog = 2131427361;
    public static int color_preview = 2131427362;
    public static int color_selector = 2131427363;
    public static int color_widget = 2131427364;
    public static int custom_dialog = 2131427365;
    /**
     * The cw_ entries span ids 2131427366 to 2131427373, eight consecutive values from
     * cw_about_activity to cw_image_activity.
     */
    public static int cw_about_activity = 2131427366;
    public static int cw_contract_activity = 2131427367;
    public static int cw_feedback_activity = 2131427368;
    public static int cw_feedback_item = 2131427369;
    public static int cw_feedback_list_activity = 2131427370;
    public static int cw_feedback_list_item = 2131427371;
    public static int cw_feedback_list_item_item = 2131427372;
    public static int cw_image_activity = 2131427373;
    public static int date_picker_dialog = 2131427374;
    public static int delete_dialog = 2131427375;
    /**
     * The design_ block covers entries 48 to 62, ids 2131427376 to 2131427390, fifteen layouts in
     * name order.
     */
    public static int design_bottom_navigation_item = 2131427376;
    public static int design_bottom_sheet_dialog = 2131427377;
    public static int design_layout_snackbar = 2131427378;
    public static int design_layout_snackbar_include = 2131427379;
    public static int design_layout_tab_icon = 2131427380;
    public static int design_layout_tab_text = 2131427381;
    public static int design_menu_item_action_area = 2131427382;
    public static int design_navigation_item = 2131427383;
    public static int design_navigation_item_header = 2131427384;
    public static int design_navigation_item_separator = 2131427385;
    public static int design_navigation_item_subheader = 2131427386;
    public static int design_navigation_menu = 2131427387;
    public static int design_navigation_menu_item = 2131427388;
    public static int design_text_input_end_icon = 2131427389;
    public static int design_text_input_start_icon = 2131427390;
    /**
     * duration_dialog and expand_button take entries 63 and 64, between the design_ and hiad_
     * blocks.
     */
    public static int duration_dialog = 2131427391;
    public static int expand_button = 2131427392;
    /**
     * The hiad_ block is the largest run in the class: 48 ids from 2131427393 to 2131427440,
     * entries 65 to 112.
     */
    public static int hiad_activity_compliance = 2131427393;
    public static int hiad_activity_feedback = 2131427394;
    public static int hiad_activity_share = 2131427395;
    public static int hiad_ad_label_source = 2131427396;
    public static int hiad_ad_label_source_with_click = 2131427397;
    public static int hiad_advertiser_info_dialog = 2131427398;
    public static int hiad_ar_view = 2131427399;
    public static int hiad_choices_feedback = 2131427400;
    public static int hiad_choices_item = 2131427401;
    public static int hiad_choices_whythisad = 2131427402;
    public static int hiad_choices_whythisad_root = 2131427403;
    public static int hiad_choices_wrapper = 2131427404;
    public static int hiad_compliance_choice_view = 2131427405;
    public static int hiad_domestic_dsa_view = 2131427406;
    public static int hiad_feedback_unlike_label_item = 2131427407;
    public static int hiad_feedback_view = 2131427408;
    public static int hiad_feedback_viewstub = 2131427409;
    public static int hiad_layout_splash_pro = 2131427410;
    public static int hiad_layout_splash_swipe = 2131427411;
    public static int hiad_layout_splash_swipe_click = 2131427412;
    public static int hiad_layout_splash_twist = 2131427413;
    public static int hiad_layout_splash_twist_click = 2131427414;
    public static int hiad_loading_dialog_content = 2131427415;
    public static int hiad_native_pure_video_view = 2131427416;
    public static int hiad_native_video_control_panel = 2131427417;
    public static int hiad_native_video_view = 2131427418;
    public static int hiad_open_app_dialog = 2131427419;
    public static int hiad_permission_dialog_child_item = 2131427420;
    public static int hiad_permission_dialog_cotent = 2131427421;
    public static int hiad_permission_dialog_parent_item = 2131427422;
    public static int hiad_placement_pure_video_view = 2131427423;
    public static int hiad_splash_ad_source = 2131427424;
    public static int hiad_splash_ad_source_with_click = 2131427425;
    public static int hiad_splash_linked_video_view = 2131427426;
    public static int hiad_surfaceview_video = 2131427427;
    public static int hiad_transparency_dialog = 2131427428;
    public static int hiad_transparency_dialog_splash = 2131427429;
    public static int hiad_view_adchoice_root = 2131427430;
    public static int hiad_view_banner_ad = 2131427431;
    public static int hiad_view_image_ad = 2131427432;
    public static int hiad_view_skip_button = 2131427433;
    public static int hiad_view_splash_ad = 2131427434;
    public static int hiad_view_stub_logo = 2131427435;
    public static int hiad_view_tv_splash_ad = 2131427436;
    public static int hiad_view_tv_splash_ad_elderly = 2131427437;
    public static int hiad_view_video = 2131427438;
    public static int hiad_window_image_layout = 2131427439;
    public static int hiad_wls_view = 2131427440;
    /**
     * image_frame through live_init_progress_dialog fill entries 113 to 116, ids 2131427441 to
     * 2131427444.
     */
    public static int image_frame = 2131427441;
    public static int image_select_activity = 2131427442;
    public static int image_select_item = 2131427443;
    public static int live_init_progress_dialog = 2131427444;
    /**
     * The m3_ entries take ids 2131427445 to 2131427449, five values, and main_activity follows
     * them at entry 122.
     */
    public static int m3_alert_dialog = 2131427445;
    public static int m3_alert_dialog_actions = 2131427446;
    public static int m3_alert_dialog_title = 2131427447;
    public static int m3_auto_complete_simple_item = 2131427448;
    public static int m3_side_sheet_dialog = 2131427449;
    public static int main_activity = 2131427450;
    /**
     * The material_ block spans entries 123 to 136, fourteen ids ending at
     * material_timepicker_textinput_display, 2131427464.
     */
    public static int material_chip_input_combo = 2131427451;
    public static int material_clock_display = 2131427452;
    public static int material_clock_display_divider = 2131427453;
    public static int material_clock_period_toggle = 2131427454;
    public static int material_clock_period_toggle_land = 2131427455;
    public static int material_clockface_textview = 2131427456;
    public static int material_clockface_view = 2131427457;
    public static int material_radial_view_group = 2131427458;
    public static int material_textinput_timepicker = 2131427459;
    public static int material_time_chip = 2131427460;
    public static int material_time_input = 2131427461;
    public static int material_timepicker = 2131427462;
    public static int material_timepicker_dialog = 2131427463;
    public static int material_timepicker_textinput_display = 2131427464;
    /**
     * The mtrl_ block is 32 ids long, from 2131427465 to 2131427496, entries 137 to 168.
     */
    public static int mtrl_alert_dialog = 2131427465;
    public static int mtrl_alert_dialog_actions = 2131427466;
    public static int mtrl_alert_dialog_title = 2131427467;
    public static int mtrl_alert_select_dialog_item = 2131427468;
    public static int mtrl_alert_select_dialog_multichoice = 2131427469;
    public static int mtrl_alert_select_dialog_singlechoice = 2131427470;
    public static int mtrl_auto_complete_simple_item = 2131427471;
    public static int mtrl_calendar_day = 2131427472;
    public static int mtrl_calendar_day_of_week = 2131427473;
    public static int mtrl_calendar_days_of_week = 2131427474;
    public static int mtrl_calendar_horizontal = 2131427475;
    public static int mtrl_calendar_month = 2131427476;
    public static int mtrl_calendar_month_labeled = 2131427477;
    public static int mtrl_calendar_month_navigation = 2131427478;
    public static int mtrl_calendar_months = 2131427479;
    public static int mtrl_calendar_vertical = 2131427480;
    public static int mtrl_calendar_year = 2131427481;
    public static int mtrl_layout_snackbar = 2131427482;
    public static int mtrl_layout_snackbar_include = 2131427483;
    public static int mtrl_navigation_rail_item = 2131427484;
    public static int mtrl_picker_actions = 2131427485;
    public static int mtrl_picker_dialog = 2131427486;
    public static int mtrl_picker_fullscreen = 2131427487;
    public static int mtrl_picker_header_dialog = 2131427488;
    public static int mtrl_picker_header_fullscreen = 2131427489;
    public static int mtrl_picker_header_selection_text = 2131427490;
    public static int mtrl_picker_header_title_text = 2131427491;
    public static int mtrl_picker_header_toggle = 2131427492;
    public static int mtrl_picker_text_input_date = 2131427493;
    public static int mtrl_picker_text_input_date_range = 2131427494;
    public static int mtrl_search_bar = 2131427495;
    public static int mtrl_search_view = 2131427496;
    /**
     * music_dialog, music_dialog_item and my_progress_dialog take entries 169 to 171.
     */
    public static int music_dialog = 2131427497;
    public static int music_dialog_item = 2131427498;
    public static int my_progress_dialog = 2131427499;
    /**
     * The four native_ad_adapter_item_ entries differ only in suffix and sit at 2131427500 to
     * 2131427503, entries 172 to 175.
     */
    public static int native_ad_adapter_item_ad = 2131427500;
    public static int native_ad_adapter_item_ad_banner = 2131427501;
    public static int native_ad_adapter_item_normal = 2131427502;
    public static int native_ad_adapter_item_normal_banner = 2131427503;
    /**
     * The six notification_ entries occupy entries 176 to 181, ids 2131427504 to 2131427509.
     */
    public static int notification_action = 2131427504;
    public static int notification_action_tombstone = 2131427505;
    public static int notification_template_custom_big = 2131427506;
    public static int notification_template_icon_group = 2131427507;
    public static int notification_template_part_chronometer = 2131427508;
    public static int notification_template_part_time = 2131427509;
    /**
     * on_disagree_dialog and the three permission_ entries fill entries 182 to 185.
     */
    public static int on_disagree_dialog = 2131427510;
    public static int permission_dialog = 2131427511;
    public static int permission_dialog_item = 2131427512;
    public static int permission_jump_dialog = 2131427513;
    /**
     * The preference block has sixteen ids, 2131427514 to 2131427529. The bare name preference
     * comes first, before its preference_ variants.
     */
    public static int preference = 2131427514;
    public static int preference_category = 2131427515;
    public static int preference_category_material = 2131427516;
    public static int preference_dialog_edittext = 2131427517;
    public static int preference_dropdown = 2131427518;
    public static int preference_dropdown_material = 2131427519;
    public static int preference_information = 2131427520;
    public static int preference_information_material = 2131427521;
    public static int preference_list_fragment = 2131427522;
    public static int preference_material = 2131427523;
    public static int preference_recyclerview = 2131427524;
    public static int preference_widget_checkbox = 2131427525;
    public static int preference_widget_seekbar = 2131427526;
    public static int preference_widget_seekbar_material = 2131427527;
    public static int preference_widget_switch = 2131427528;
    public static int preference_widget_switch_compat = 2131427529;
    /**
     * schedule_activity, schedule_dialog and schedule_item are entries 202 to 204. The three
     * select_dialog_ entries follow directly at 205 to 207.
     */
    public static int schedule_activity = 2131427530;
    public static int schedule_dialog = 2131427531;
    public static int schedule_item = 2131427532;
    public static int select_dialog_item_material = 2131427533;
    public static int select_dialog_multichoice_material = 2131427534;
    public static int select_dialog_singlechoice_material = 2131427535;
    /**
     * Entries 208 to 218 run from setting_activity to tip_permission_dialog_item with no gap,
     * including the three tag_ layouts at 2131427541 to 2131427543.
     */
    public static int setting_activity = 2131427536;
    public static int splash_activity = 2131427537;
    public static int statistics_activity = 2131427538;
    public static int statistics_item = 2131427539;
    public static int support_simple_spinner_dropdown_item = 2131427540;
    public static int tag_dialog = 2131427541;
    public static int tag_dialog_item = 2131427542;
    public static int tag_edit_dialog = 2131427543;
    public static int time_picker_dialog = 2131427544;
    public static int tip_permission_dialog = 2131427545;
    public static int tip_permission_dialog_item = 2131427546;
    /**
     * tt_appdownloader_notification_layout, entry 219, sorts before the ttdownloader_ names, which
     * take the five ids 2131427548 to 2131427552.
     */
    public static int tt_appdownloader_notification_layout = 2131427547;
    public static int ttdownloader_activity_app_detail_info = 2131427548;
    public static int ttdownloader_activity_app_privacy_policy = 2131427549;
    public static int ttdownloader_dialog_appinfo = 2131427550;
    public static int ttdownloader_dialog_select_operation = 2131427551;
    public static int ttdownloader_item_permission = 2131427552;
    /**
     * version_dialog is entry 225. zhuan_activity, the highest id at 2131427554, is entry 226 and
     * closes the list.
     */
    public static int version_dialog = 2131427553;
    public static int zhuan_activity = 2131427554;
}
