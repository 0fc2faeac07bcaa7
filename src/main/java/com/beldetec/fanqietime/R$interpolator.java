/*
 * Holds the integer ids of the app's interpolator resources as public static ints, so code can
 * name an interpolator by field instead of by a raw number.
 */
package com.beldetec.fanqietime;

public final class R$interpolator {
    /**
     * Private and empty so the class is never instantiated; it only groups the static fields.
     */
    private R$interpolator() {
    }

    /**
     * Under the platform's 0xPPTTEEEE id layout, 2131361792 is 0x7F0A0000: package 0x7F, type
     * 0x0A, entry 0. Each later field adds one, ending at entry 17 for mtrl_linear_out_slow_in.
     */
    public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131361792;
    public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131361793;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131361794;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131361795;
    public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131361796;
    public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131361797;
    public static int fast_out_slow_in = 2131361798;
    public static int m3_sys_motion_easing_emphasized = 2131361799;
    public static int m3_sys_motion_easing_emphasized_accelerate = 2131361800;
    public static int m3_sys_motion_easing_emphasized_decelerate = 2131361801;
    public static int m3_sys_motion_easing_linear = 2131361802;
    public static int m3_sys_motion_easing_standard = 2131361803;
    public static int m3_sys_motion_easing_standard_accelerate = 2131361804;
    public static int m3_sys_motion_easing_standard_decelerate = 2131361805;
    public static int mtrl_fast_out_linear_in = 2131361806;
    public static int mtrl_fast_out_slow_in = 2131361807;
    public static int mtrl_linear = 2131361808;
    public static int mtrl_linear_out_slow_in = 2131361809;
}
