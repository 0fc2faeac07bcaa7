/*
 * Process-wide singleton holding the current ThemeProvider. The eager INSTANCE is built at class
 * load. getColorProvider substitutes DEFAULT_PROVIDER while the field is null, so passing null to
 * setColorProvider restores the defaults.
 */
package theme;

import android.graphics.Color;

/**
 * Holds the app-wide ThemeProvider. Until one is set, a white background and the tomato accent
 * are used.
 */
public class ThemeManager {

    private static final ThemeManager INSTANCE = new ThemeManager();

    /**
     * Built once and shared. Its accent parses the same hex as SettingsStore's default background
     * colour.
     */
    private static final ThemeProvider DEFAULT_PROVIDER = new ThemeProvider() {
        @Override
        public int backgroundColor() {
            return Color.WHITE;
        }

        @Override
        public int accentColor() {
            return Color.parseColor("#E76243");
        }
    };

    private ThemeProvider colorProvider;

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public void setColorProvider(ThemeProvider colorProvider) {
        this.colorProvider = colorProvider;
    }

    /**
     * Never null: falls back to the default colours when no provider has been set.
     */
    public ThemeProvider getColorProvider() {
        return colorProvider != null ? colorProvider : DEFAULT_PROVIDER;
    }

}
