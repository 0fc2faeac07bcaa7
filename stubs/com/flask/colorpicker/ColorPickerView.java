// A small replacement for the colour picker library's wheel view, written for this app.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.slider.LightnessSlider;

import java.util.Objects;

import builder.ColorRendererFactory;
import renderer.ColorRenderer;

/**
 * A colour wheel. Touching it picks the hue from the angle around the centre (clockwise from
 * 3 o'clock, as the renderer draws it) and the saturation from the distance to the centre; a
 * marker shows the pick. The lightness (HSV value) comes from the linked LightnessSlider.
 */
public class ColorPickerView extends View {

    /** The look of the wheel: a smooth disc of colours. */
    public enum WHEEL_TYPE {
        /**
         * The library's WHEEL_TYPE also has FLOWER, but this stub has only CIRCLE.
         */
        CIRCLE
    }

    private final Paint markerFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float markerRadius;
    private ColorRenderer renderer = ColorRendererFactory.create(WHEEL_TYPE.CIRCLE);
    private LightnessSlider lightnessSlider;
    /** Degrees, 0 to 360. */
    private float hue;
    /** 0 at the centre to 1 at the rim. */
    private float saturation;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        markerRadius = 10 * density;
        markerStroke.setStyle(Paint.Style.STROKE);
        markerStroke.setStrokeWidth(2 * density);
    }

    public void setRenderer(ColorRenderer renderer) {
        this.renderer = Objects.requireNonNull(renderer, "renderer");
        invalidate();
    }

    /**
     * Links the slider both ways: its lightness goes into getSelectedColor and the wheel, and it
     * shows this wheel's colour.
     */
    public void setLightnessSlider(LightnessSlider slider) {
        if (lightnessSlider != null && lightnessSlider != slider) {
            lightnessSlider.setColorPicker(null);
        }
        lightnessSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
        }
        invalidate();
    }

    /** The picked hue and saturation at the slider's lightness (full lightness without a slider). */
    public int getSelectedColor() {
        return Color.HSVToColor(new float[]{hue, saturation, lightness()});
    }

    /** The picked hue and saturation at full lightness, for the slider's bar. */
    public int getWheelColor() {
        return Color.HSVToColor(new float[]{hue, saturation, 1f});
    }

    private float lightness() {
        return lightnessSlider == null ? 1f : lightnessSlider.getLightness();
    }

    private float wheelRadius() {
        return Math.min(getWidth(), getHeight()) / 2f - markerRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = Math.round(240 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = wheelRadius();
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        renderer.draw(canvas, cx, cy, radius, lightness());

        double angle = Math.toRadians(hue);
        float x = cx + (float) (Math.cos(angle) * saturation * radius);
        float y = cy + (float) (Math.sin(angle) * saturation * radius);
        int color = getSelectedColor();
        markerFill.setColor(color);
        // A dark ring on light colours, a white one on dark colours.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        markerStroke.setColor(hsv[2] > 0.6f && hsv[1] < 0.4f ? Color.DKGRAY : Color.WHITE);
        canvas.drawCircle(x, y, markerRadius * 0.8f, markerFill);
        canvas.drawCircle(x, y, markerRadius * 0.8f, markerStroke);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float radius = wheelRadius();
        if (radius <= 0) {
            return false;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float distance = (float) Math.hypot(dx, dy);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the wheel (or its marker margin) starts a pick.
                if (distance > radius + markerRadius) {
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                pick(dx, dy, distance, radius);
                return true;
            case MotionEvent.ACTION_MOVE:
                pick(dx, dy, distance, radius);
                return true;
            case MotionEvent.ACTION_UP:
                pick(dx, dy, distance, radius);
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void pick(float dx, float dy, float distance, float radius) {
        saturation = Math.min(1f, distance / radius);
        float degrees = (float) Math.toDegrees(Math.atan2(dy, dx));
        hue = degrees < 0 ? degrees + 360f : degrees;
        if (hue >= 360f) {
            hue = 0f;
        }
        invalidate();
        if (lightnessSlider != null) {
            lightnessSlider.invalidate();
        }
    }
}
