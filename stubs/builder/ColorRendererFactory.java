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
        switch (type) {
            case FLOWER:
                return new FlowerRenderer();
            case CIRCLE:
                return new CircleRenderer();
            default:
                throw new IllegalArgumentException("Unknown wheel type: " + type);
        }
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

    /**
     * Rings of separate dots, each filled with the colour at its own place on the wheel; the dots
     * grow towards the rim.
     */
    static final class FlowerRenderer implements ColorRenderer {
        private static final int RINGS = 12;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas, float cx, float cy, float radius, float lightness) {
            if (radius <= 0) {
                return;
            }
            float step = radius / RINGS;
            paint.setColor(hsv(0f, 0f, lightness));
            canvas.drawCircle(cx, cy, step * 0.4f, paint);
            for (int ring = 1; ring <= RINGS; ring++) {
                float distance = ring * step;
                float saturation = distance / radius;
                float dotRadius = step * (0.3f + 0.25f * saturation);
                int dots = Math.max(6, Math.round((float) (2 * Math.PI * distance / step)));
                for (int i = 0; i < dots; i++) {
                    float hue = i * 360f / dots;
                    double angle = Math.toRadians(hue);
                    paint.setColor(hsv(hue, saturation, lightness));
                    canvas.drawCircle(cx + (float) (Math.cos(angle) * distance),
                            cy + (float) (Math.sin(angle) * distance), dotRadius, paint);
                }
            }
        }
    }
}
