/*
 * Holds the ids of four plurals resources, 2131689472 to 2131689475; a plurals resource picks its
 * string by quantity.
 */
package com.beldetec.fanqietime;

public final class R$plurals {
    private R$plurals() {
    }

    public static int hiad_dismiss_dilaog = 2131689472;
    public static int hiad_no_prompt_in_days = 2131689473;
    public static int hiad_reward_countdown = 2131689474;
    public static int mtrl_badge_content_description = 2131689475;
}
