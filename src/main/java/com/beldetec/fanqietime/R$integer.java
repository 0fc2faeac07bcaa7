/*
 * Maps integer-resource names to int identifiers, not to the configured integers themselves. A
 * caller passes one of these ids to Resources.getInteger to read the actual value. The 70 ids run
 * from 2131296256 to 2131296325, one per line in ascending name order. Every one is above the
 * largest drawable id, 2131165525, so no id here equals a drawable id.
 */
package com.beldetec.fanqietime;

/**
 * Final and holding only static members, so there is no per-instance state and no subclass.
 */
public final class R$integer {
    /**
     * Private, so no instance can be created outside the class.
     */
    private R$integer() {
    }

    /**
     * As in the drawable table, these fields are static but not final, so they are read at run
     * time and cannot be switch case labels. Names ending in _duration or _ms refer to resources
     * whose values the caller gets from Resources. The number stored here, such as 2131296256, is
     * only the key and is not a time.
     */
    public static int abc_config_activityDefaultDur = 2131296256;
    public static int abc_config_activityShortDur = 2131296257;
    public static int app_bar_elevation_anim_duration = 2131296258;
    public static int bottom_sheet_slide_duration = 2131296259;
    public static int cancel_button_image_alpha = 2131296260;
    public static int config_tooltipAnimTime = 2131296261;
    public static int design_snackbar_text_max_lines = 2131296262;
    public static int design_tab_indicator_anim_duration_ms = 2131296263;
    public static int hide_password_duration = 2131296264;
    public static int m3_badge_max_number = 2131296265;
    public static int m3_btn_anim_delay_ms = 2131296266;
    public static int m3_btn_anim_duration_ms = 2131296267;
    public static int m3_card_anim_delay_ms = 2131296268;
    public static int m3_card_anim_duration_ms = 2131296269;
    public static int m3_chip_anim_duration = 2131296270;
    public static int m3_sys_motion_duration_extra_long1 = 2131296271;
    public static int m3_sys_motion_duration_extra_long2 = 2131296272;
    public static int m3_sys_motion_duration_extra_long3 = 2131296273;
    public static int m3_sys_motion_duration_extra_long4 = 2131296274;
    public static int m3_sys_motion_duration_long1 = 2131296275;
    public static int m3_sys_motion_duration_long2 = 2131296276;
    public static int m3_sys_motion_duration_long3 = 2131296277;
    public static int m3_sys_motion_duration_long4 = 2131296278;
    public static int m3_sys_motion_duration_medium1 = 2131296279;
    public static int m3_sys_motion_duration_medium2 = 2131296280;
    public static int m3_sys_motion_duration_medium3 = 2131296281;
    public static int m3_sys_motion_duration_medium4 = 2131296282;
    public static int m3_sys_motion_duration_short1 = 2131296283;
    public static int m3_sys_motion_duration_short2 = 2131296284;
    public static int m3_sys_motion_duration_short3 = 2131296285;
    public static int m3_sys_motion_duration_short4 = 2131296286;
    /**
     * m3_sys_motion_path and the m3_sys_shape_ entries follow the motion durations because path
     * sorts after duration. The long4, medium4 and short4 entries each take the next value in
     * turn, ending at 2131296286 just before this field's 2131296287.
     */
    public static int m3_sys_motion_path = 2131296287;
    public static int m3_sys_shape_corner_extra_large_corner_family = 2131296288;
    public static int m3_sys_shape_corner_extra_small_corner_family = 2131296289;
    public static int m3_sys_shape_corner_full_corner_family = 2131296290;
    public static int m3_sys_shape_corner_large_corner_family = 2131296291;
    public static int m3_sys_shape_corner_medium_corner_family = 2131296292;
    public static int m3_sys_shape_corner_small_corner_family = 2131296293;
    public static int material_motion_duration_long_1 = 2131296294;
    public static int material_motion_duration_long_2 = 2131296295;
    public static int material_motion_duration_medium_1 = 2131296296;
    public static int material_motion_duration_medium_2 = 2131296297;
    public static int material_motion_duration_short_1 = 2131296298;
    public static int material_motion_duration_short_2 = 2131296299;
    public static int material_motion_path = 2131296300;
    public static int mtrl_badge_max_character_count = 2131296301;
    public static int mtrl_btn_anim_delay_ms = 2131296302;
    public static int mtrl_btn_anim_duration_ms = 2131296303;
    public static int mtrl_calendar_header_orientation = 2131296304;
    public static int mtrl_calendar_selection_text_lines = 2131296305;
    public static int mtrl_calendar_year_selector_span = 2131296306;
    public static int mtrl_card_anim_delay_ms = 2131296307;
    public static int mtrl_card_anim_duration_ms = 2131296308;
    public static int mtrl_chip_anim_duration = 2131296309;
    public static int mtrl_switch_thumb_motion_duration = 2131296310;
    public static int mtrl_switch_thumb_post_morphing_duration = 2131296311;
    public static int mtrl_switch_thumb_pre_morphing_duration = 2131296312;
    public static int mtrl_switch_thumb_pressed_duration = 2131296313;
    public static int mtrl_switch_thumb_viewport_center_coordinate = 2131296314;
    public static int mtrl_switch_thumb_viewport_size = 2131296315;
    public static int mtrl_switch_track_viewport_height = 2131296316;
    public static int mtrl_switch_track_viewport_width = 2131296317;
    public static int mtrl_tab_indicator_anim_duration_ms = 2131296318;
    /**
     * mtrl_view_gone, mtrl_view_invisible and mtrl_view_visible hold ids 2131296319, 2131296320
     * and 2131296321. Whatever integer each resource supplies has to be read through a resource
     * lookup, since these three numbers are just consecutive keys.
     */
    public static int mtrl_view_gone = 2131296319;
    public static int mtrl_view_invisible = 2131296320;
    public static int mtrl_view_visible = 2131296321;
    public static int preferences_detail_pane_weight = 2131296322;
    public static int preferences_header_pane_weight = 2131296323;
    public static int show_password_duration = 2131296324;
    /**
     * This is the final entry, and the run has no gaps, so 2131296256 plus 69 gives this value,
     * 2131296325.
     */
    public static int status_bar_notification_info_maxnum = 2131296325;
}
