// A small replacement for the colour picker library's lightness slider, written for this app.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

/**
 * A horizontal bar from black to the wheel's colour with a round handle. Touching it sets the
 * lightness (HSV value, 0 at the left end to 1 at the right end) and redraws the linked wheel.
 */
public class LightnessSlider extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handleFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handleStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float handleRadius;
    private float lightness = 1f;
    private ColorPickerView colorPicker;

    public LightnessSlider(Context context) {
        this(context, null);
    }

    public LightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        handleStroke.setStyle(Paint.Style.STROKE);
        handleStroke.setStrokeWidth(2 * density);
        handleStroke.setColor(Color.DKGRAY);
    }

    /** Called by ColorPickerView.setLightnessSlider; null unlinks. */
    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
        invalidate();
    }

    /** 0 to 1. */
    public float getLightness() {
        return lightness;
    }

    private float barLeft() {
        return getPaddingLeft() + handleRadius;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - handleRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(240 * density) : MeasureSpec.getSize(widthMeasureSpec);
        int wanted = Math.round(2 * handleRadius + 4 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = barLeft();
        float right = barRight();
        if (right <= left) {
            return;
        }
        float top = getPaddingTop();
        float cy = top + (getHeight() - top - getPaddingBottom()) / 2f;
        float halfBar = handleRadius * 0.4f;
        int full = colorPicker == null ? Color.WHITE : colorPicker.getWheelColor();
        barPaint.setShader(new LinearGradient(left, 0, right, 0, Color.BLACK, full,
                Shader.TileMode.CLAMP));
        bar.set(left, cy - halfBar, right, cy + halfBar);
        canvas.drawRoundRect(bar, halfBar, halfBar, barPaint);

        float x = left + lightness * (right - left);
        handleFill.setColor(colorPicker == null
                ? Color.HSVToColor(new float[]{0f, 0f, lightness})
                : colorPicker.getSelectedColor());
        canvas.drawCircle(x, cy, handleRadius * 0.8f, handleFill);
        canvas.drawCircle(x, cy, handleRadius * 0.8f, handleStroke);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float left = barLeft();
        float right = barRight();
        if (right <= left) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setFromX(event.getX(), left, right);
                return true;
            case MotionEvent.ACTION_MOVE:
                setFromX(event.getX(), left, right);
                return true;
            case MotionEvent.ACTION_UP:
                setFromX(event.getX(), left, right);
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

    private void setFromX(float x, float left, float right) {
        lightness = Math.max(0f, Math.min(1f, (x - left) / (right - left)));
        invalidate();
        if (colorPicker != null) {
            colorPicker.invalidate();
        }
    }
}
