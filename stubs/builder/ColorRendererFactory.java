// A small replacement for the colour picker library's renderer builder, written for this app.
package builder;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import com.flask.colorpicker.ColorPickerView;

import renderer.ColorRenderer;

/**
 * Makes the renderer for a wheel type.
 */
public final class ColorRendererFactory {

    private ColorRendererFactory() {
    }

    public static ColorRenderer create(ColorPickerView.WHEEL_TYPE type) {
        // The wheel type is ignored: every type gets this one disc renderer, whereas the library's
        // builder returns a different renderer for the flower type than for the circle type.
        return new CircleRenderer();
    }

    /** HSV to a colour; the hue may be any angle in degrees. */
    static int hsv(float hue, float saturation, float value) {
        float h = hue % 360f;
        if (h < 0) {
            h += 360f;
        }
        return Color.HSVToColor(new float[]{h, saturation, value});
    }

    /**
     * A smooth disc: a sweep of full-saturation hues, covered by the grey of the same value that
     * fades out towards the rim. Mixing grey v with a hue at v by (1 - s) gives exactly HSV (h, s, v).
     */
    static final class CircleRenderer implements ColorRenderer {
        private static final int HUE_STEPS = 12;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Shader sweep;
        private Shader radial;
        private float lastCx = Float.NaN;
        private float lastCy;
        private float lastRadius;
        private float lastLightness;

        @Override
        public void draw(Canvas canvas, float cx, float cy, float radius, float lightness) {
            if (radius <= 0) {
                return;
            }
            if (cx != lastCx || cy != lastCy || radius != lastRadius || lightness != lastLightness) {
                int[] hues = new int[HUE_STEPS + 1];
                for (int i = 0; i <= HUE_STEPS; i++) {
                    hues[i] = hsv(i * 360f / HUE_STEPS, 1f, lightness);
                }
                sweep = new SweepGradient(cx, cy, hues, null);
                int grey = hsv(0f, 0f, lightness);
                radial = new RadialGradient(cx, cy, radius, grey, grey & 0x00FFFFFF,
                        Shader.TileMode.CLAMP);
                lastCx = cx;
                lastCy = cy;
                lastRadius = radius;
                lastLightness = lightness;
            }
            paint.setShader(sweep);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setShader(radial);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
