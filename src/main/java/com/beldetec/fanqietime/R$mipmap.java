/*
 * Lists the app's mipmap image resources by name as public static int ids, which the platform's
 * image and icon calls accept in place of a file reference. Ids rise by one down the list in name
 * order. The fields are not final, so every read comes from this class at run time.
 */
package com.beldetec.fanqietime;

public final class R$mipmap {
    /**
     * An empty private constructor means the class is never instantiated; only its static fields
     * are used.
     */
    private R$mipmap() {
    }

    /**
     * 2131623936 is 0x7F0E0000: package 0x7F, type 0x0E, entry 0. zhuan_stop at 2131623987 is
     * entry 51, so there are 52 mipmaps.
     */
    public static int all_back = 2131623936;
    public static int all_image_error = 2131623937;
    public static int all_image_place = 2131623938;
    public static int bg_dialog_item_color = 2131623939;
    public static int bg_dialog_item_image = 2131623940;
    public static int cw_about_enter = 2131623941;
    public static int cw_back = 2131623942;
    public static int cw_feedback_list_empty = 2131623943;
    public static int cw_feedback_list_item_reply = 2131623944;
    public static int cw_feedback_photo = 2131623945;
    public static int launcher = 2131623946;
    public static int live_loading = 2131623947;
    public static int live_loading_cancel = 2131623948;
    public static int main_enter = 2131623949;
    public static int main_schedule = 2131623950;
    public static int main_setting = 2131623951;
    public static int main_statistics = 2131623952;
    public static int main_tag_left = 2131623953;
    public static int main_tag_right = 2131623954;
    /**
     * The six music_dialog_item_ entries sit at ids 2131623955 to 2131623960: first the five
     * numbered 1 to 5 in order, then _mute.
     */
    public static int music_dialog_item_1 = 2131623955;
    public static int music_dialog_item_2 = 2131623956;
    public static int music_dialog_item_3 = 2131623957;
    public static int music_dialog_item_4 = 2131623958;
    public static int music_dialog_item_5 = 2131623959;
    public static int music_dialog_item_mute = 2131623960;
    public static int native_ad_adapter_item_normal_menu = 2131623961;
    public static int native_ad_adapter_item_normal_view = 2131623962;
    public static int schedule_add = 2131623963;
    public static int setting_banner = 2131623964;
    public static int setting_enter = 2131623965;
    public static int statistics_date = 2131623966;
    public static int statistics_fq_small = 2131623967;
    public static int statistics_item_fq = 2131623968;
    public static int statistics_item_new = 2131623969;
    public static int statistics_item_yellow = 2131623970;
    public static int statistics_yellow_small = 2131623971;
    /**
     * The seven tag_ entries take ids 2131623972 to 2131623978. The nine zhuan_ entries close the
     * list at 2131623979 to 2131623987.
     */
    public static int tag_dialog_add = 2131623972;
    public static int tag_dialog_edit = 2131623973;
    public static int tag_dialog_edit_done = 2131623974;
    public static int tag_dialog_item_add = 2131623975;
    public static int tag_dialog_item_delete = 2131623976;
    public static int tag_dialog_item_edit = 2131623977;
    public static int tag_edit_dialog_done = 2131623978;
    public static int zhuan_bg = 2131623979;
    public static int zhuan_clock = 2131623980;
    public static int zhuan_close = 2131623981;
    public static int zhuan_dialog_enter = 2131623982;
    public static int zhuan_fanqie = 2131623983;
    public static int zhuan_music = 2131623984;
    public static int zhuan_pause = 2131623985;
    public static int zhuan_start = 2131623986;
    public static int zhuan_stop = 2131623987;
}
