// A small replacement for the colour picker library's wheel renderer, written for this app.
package renderer;

import android.graphics.Canvas;

/**
 * Draws a colour wheel in HSV: the hue goes round the centre, clockwise on screen from the
 * positive x axis (red at 3 o'clock), and the saturation grows from 0 at the centre to 1 at the
 * rim. Every colour is drawn at the given lightness (HSV value).
 */
public interface ColorRenderer {

    /**
     * @param lightness HSV value, 0 to 1
     */
    void draw(Canvas canvas, float cx, float cy, float radius, float lightness);
}
