/*
 * Returns two packed colour ints, one for the background and one for the accent.
 */
package theme;

/**
 * Supplies the colours that shared dialogs are drawn with.
 */
public interface ThemeProvider {

    int backgroundColor();

    int accentColor();

}
