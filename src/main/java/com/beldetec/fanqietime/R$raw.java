/*
 * Holds a single raw resource id, 2131755008, for zeus_keep_res_live.
 */
package com.beldetec.fanqietime;

public final class R$raw {
    private R$raw() {
    }

    public static int zeus_keep_res_live = 2131755008;
}
