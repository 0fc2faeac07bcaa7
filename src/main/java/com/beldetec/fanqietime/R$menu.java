/*
 * Holds the two menu resource ids, 2131558400 and 2131558401, as public static ints.
 */
package com.beldetec.fanqietime;

public final class R$menu {
    private R$menu() {
    }

    public static int cw_feedback_list = 2131558400;
    public static int image_select = 2131558401;
}
