/*
 * Wraps one private SharedPreferences file with static typed getters and setters for the agreement
 * flag, focus-screen colour, background image and sound path. init must run before any other call,
 * since every accessor reads the static field it sets. init takes the application context, so no
 * activity is kept. Writes go through apply: they are visible in memory at once and reach disk
 * asynchronously.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * App settings kept in the SharedPreferences file "settings". init must run first; App does it.
 */
public final class SettingsStore {

    private static final String KEY_AGREED = "agreed";
    private static final String KEY_BACKGROUND_COLOR = "background_color";
    private static final String KEY_BACKGROUND_IMAGE = "background_image";
    private static final String KEY_AUDIO_PATH = "audio_path";

    private static SharedPreferences preferences;

    private SettingsStore() {
    }

    public static void init(Context context) {
        // Calling init again replaces the reference with the same file's preferences, so repeated
        // calls are harmless.
        preferences = context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Whether the user has accepted the user agreement and privacy policy.
     */
    public static boolean isAgreed() {
        return preferences.getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed(boolean agreed) {
        preferences.edit().putBoolean(KEY_AGREED, agreed).apply();
    }

    /**
     * Solid colour of the focus screen, used while no background image is set.
     */
    public static int getBackgroundColor() {
        // The default is returned only while nothing is stored under the key. It parses the same
        // hex as ThemeManager's accent colour.
        return preferences.getInt(KEY_BACKGROUND_COLOR, Color.parseColor("#E76243"));
    }

    public static void setBackgroundColor(int color) {
        preferences.edit().putInt(KEY_BACKGROUND_COLOR, color).apply();
    }

    /**
     * Uri string of the background image, or "" for none.
     */
    public static String getBackgroundImage() {
        return preferences.getString(KEY_BACKGROUND_IMAGE, "");
    }

    public static void setBackgroundImage(String image) {
        preferences.edit().putString(KEY_BACKGROUND_IMAGE, image).apply();
    }

    /**
     * Asset path of the background sound, or "" for silence.
     */
    public static String getAudioPath() {
        return preferences.getString(KEY_AUDIO_PATH, "");
    }

    public static void setAudioPath(String path) {
        preferences.edit().putString(KEY_AUDIO_PATH, path).apply();
    }

}
