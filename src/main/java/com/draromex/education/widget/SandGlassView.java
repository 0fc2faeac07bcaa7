/*
 * Draws an hourglass whose sand moves from the upper bulb to the lower one as progress goes from 0
 * to 1000. onMeasure fixes the height, derives the width and every size from it, and builds the
 * outline and upper-bulb paths. setProgress and onMeasure both recompute the sand surface and the
 * pile apex from progress. onDraw paints the outline, the rippled upper sand clipped to the bulb,
 * the falling grains and the lower pile, then advances the wave and grain offsets and schedules
 * itself again every 50 ms until progress reaches 1000. All sizes stay zero until the first
 * measure pass.
 */
package com.draromex.education.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 沙漏样式
 */
public class SandGlassView extends View {
    /**
     * 进度 0~1000，1000 为沙子全部落到下部
     */
    private int progress = 1000;

    /**
     * Set only in onMeasure; width is derived from height at a 399:664 ratio rather than from the
     * width spec.
     */
    private int width, height;

    /**
     * 边框颜色
     */
    private int borderColor = Color.BLACK;
    /**
     * 沙子颜色
     */
    private int sandColor = Color.parseColor("#E14D4D");

    /**
     * 描边宽度
     */
    private float strokeWidth;

    /**
     * 沙漏颈部大小
     */
    private float neckWidth;

    /**
     * 沙漏距边框宽度
     */
    private float padding;

    private Paint borderPaint;
    private Paint sandPaint;
    private Path outlinePath;
    private Path bulbPath;
    private Path wavePath;
    private Path sandPilePath;
    /**
     * One shared instance, so removeCallbacks in onDraw can find and cancel the redraw posted by
     * the previous frame.
     */
    private final Runnable redraw = this::invalidate;

    /**
     * 上半部分沙面位置
     */
    private float waveBaseY;
    /**
     * 下半部分沙堆顶点位置
     */
    private float sandLevelY;

    /**
     * Length of one full ripple period; because the wave repeats every this many pixels,
     * waveOffsetX can jump back by exactly one segment without a visible step.
     */
    private float waveSegmentWidth;
    private float waveAmplitude;
    /**
     * X where the wave path starts; onDraw pulls it back one segment whenever it reaches 0, so it
     * stays within about one period left of the view.
     */
    private float waveOffsetX;
    private float waveSpeed;

    private float bubbleRadius;
    private float bubbleSpacing;
    /**
     * Downward shift of the grain column, moved back by bubbleSpacing in onDraw once it reaches
     * that spacing.
     */
    private float bubbleOffset;
    private float bubbleSpeed;
    /**
     * Decides which grain gets which of the three sizes; onDraw steps it by 2 and keeps it to 0, 2
     * or 4.
     */
    private int bubblePhase;
    /**
     * When true only the falling grains are hidden; the wave, the offsets and the redraw loop keep
     * running.
     */
    private boolean paused;

    public SandGlassView(Context context) {
        super(context);
        initPaints();
    }

    public SandGlassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SandGlassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 下半部分的沙堆
     */
    private void drawSandPile(Canvas canvas) {
        // The two curve control points sit at the side insets at currentTopY, which rises with
        // progress up to height / 8 * 2.3 above the bottom; at progress 500 that is height *
        // 0.14375 above the bottom, which rounds the pile's shoulders while the apex follows
        // sandLevelY.
        float horizontalOffset = strokeWidth + padding;
        float maxHeight = height / 8f * 2.3f;
        float currentTopY = height - (maxHeight / 1000) * progress;

        sandPilePath.reset();
        sandPilePath.moveTo(strokeWidth + padding, height - (strokeWidth + padding));
        sandPilePath.quadTo(horizontalOffset, currentTopY, width / 2f, sandLevelY);
        sandPilePath.quadTo(width - horizontalOffset, currentTopY, width - (strokeWidth + padding), height - (strokeWidth + padding));
        sandPilePath.close();

        canvas.drawPath(sandPilePath, sandPaint);
    }

    /**
     * 从颈部落下的沙粒
     */
    private void drawBubbles(Canvas canvas) {
        // bubbleSpacing is a tenth of the span from the middle down to the lower inset, so this
        // works out to about nine grains over that span.
        int bubbleCount = (int) ((height - strokeWidth - padding - height / 2f) / bubbleSpacing) - 1;
        for (int i = 0; i < bubbleCount; i++) {
            // Sizes cycle every three grains: 0 gives bubbleRadius, 1 gives 1.5 times it and 2
            // gives twice it. When onDraw moves bubbleOffset back one spacing, it adds 2 to
            // bubblePhase, so grain i + 1 takes the old size of grain i. For example, grain 0 at
            // phase 0 is small, and grain 1 at phase 2 has (2 + 1) % 3 = 0, still small, so the
            // sizes appear to fall with the grains.
            int sizeIndex = (bubblePhase + i) % 3;
            float bubbleSize;
            if (sizeIndex == 1) {
                bubbleSize = bubbleRadius * 1.5f;
            } else if (sizeIndex == 2) {
                bubbleSize = bubbleRadius * 2f;
            } else {
                bubbleSize = bubbleRadius;
            }
            canvas.drawCircle(width / 2f, height / 2f + i * bubbleSpacing + bubbleOffset, bubbleSize, sandPaint);
        }
    }

    /**
     * 上半部分带波纹的沙面
     */
    private void drawWave(Canvas canvas) {
        wavePath.reset();
        // The loop draws width / waveSegmentWidth + 2 periods, so the wave still reaches past the
        // right edge even though it starts left of the view; each period dips down by
        // waveAmplitude and then rises above the baseline.
        wavePath.moveTo(waveOffsetX, waveBaseY);
        for (int i = 0; i < (width / waveSegmentWidth + 2); i++) {
            wavePath.quadTo(waveOffsetX + i * waveSegmentWidth + waveSegmentWidth * 0.25f, waveBaseY + waveAmplitude, waveOffsetX + i * waveSegmentWidth + waveSegmentWidth * 0.5f, waveBaseY);
            wavePath.quadTo(waveOffsetX + i * waveSegmentWidth + waveSegmentWidth * 0.75f, waveBaseY - waveAmplitude, waveOffsetX + i * waveSegmentWidth + waveSegmentWidth, waveBaseY);
        }
        // Closes the shape downward to the neck line height / 2 - neckWidth * 1.7, the lowest
        // point of bulbPath, so the fill covers everything between the wave and the neck.
        wavePath.lineTo(width, height / 2f - neckWidth * 1.7f);
        wavePath.lineTo(waveOffsetX, height / 2f - neckWidth * 1.7f);
        wavePath.close();
        // Intersecting with the upper bulb interior keeps only the part of the band that lies
        // inside the glass.
        wavePath.op(wavePath, bulbPath, Path.Op.INTERSECT);
        canvas.drawPath(wavePath, sandPaint);
    }

    /**
     * 初始化画笔和路径
     */
    private void initPaints() {
        // The stroke width is set in onMeasure, because it depends on the measured height.
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);

        sandPaint = new Paint();
        sandPaint.setAntiAlias(true);
        sandPaint.setColor(sandColor);
        sandPaint.setStyle(Paint.Style.FILL);
        sandPaint.setStrokeJoin(Paint.Join.ROUND);
        sandPaint.setStrokeCap(Paint.Cap.ROUND);

        outlinePath = new Path();
        bulbPath = new Path();
        wavePath = new Path();
        sandPilePath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPath(outlinePath, borderPaint);

        // At 1000 the upper bulb is empty, so neither the wave nor the grains are drawn; at 0 the
        // lower pile is skipped.
        if (progress < 1000) {
            drawWave(canvas);
            if (!paused) {
                drawBubbles(canvas);
            }
        }

        if (progress > 0) {
            drawSandPile(canvas);
        }

        // The wave scrolls right by waveSpeed each frame and wraps back one period once its start
        // reaches 0. With a speed of height * 0.008 and a period of height * 0.625, a wrap comes
        // about every 78 frames, roughly 3.9 s at 50 ms a frame.
        if (waveOffsetX >= 0) {
            waveOffsetX -= waveSegmentWidth;
        }
        waveOffsetX += waveSpeed;

        // Grains move down by bubbleSpeed each frame and jump back one slot each spacing while
        // bubblePhase shifts the sizes to match. That happens about every 15 frames, since a speed
        // of height * 0.003 meets a spacing of about height * 0.045.
        if (bubbleOffset >= bubbleSpacing) {
            bubbleOffset -= bubbleSpacing;
            bubblePhase += 2;
            if (bubblePhase == 6) {
                bubblePhase = 0;
            }
        }
        bubbleOffset += bubbleSpeed;

        // Redraw about every 50 ms while progress is below 1000; a redraw still waiting is dropped,
        // so one loop runs however often the view is drawn. At 1000 the loop stops until
        // setProgress invalidates again.
        removeCallbacks(redraw);
        if (progress < 1000) {
            postDelayed(redraw, 50);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is capped at 664 under AT_MOST and taken as given otherwise; the width spec is
        // ignored and width follows height at 399:664, e.g. height 332 gives (int) 199.5 = 199.
        int desiredHeight = 664;
        int realWidth;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(desiredHeight, heightSize);
        } else {
            height = heightSize;
        }

        realWidth = (int) (height / (float) desiredHeight * 399);
        setMeasuredDimension(realWidth, height);

        width = realWidth;
        // Every dimension scales with height, so the drawing keeps its proportions at any size.
        strokeWidth = height * 0.03f;
        neckWidth = height * 0.0241f;
        padding = height * 0.0196f;
        waveSegmentWidth = height * 0.625f;
        waveAmplitude = height * 0.0452f;
        waveSpeed = height * 0.008f;
        bubbleRadius = height * 0.006f;
        bubbleSpacing = (height - strokeWidth - padding - height / 2f) / 10f;
        bubbleSpeed = height * 0.003f;
        // Restarts the wave one full period left of the view.
        waveOffsetX = -waveSegmentWidth;

        // Recomputed here because setProgress may have run before measuring, when height and the
        // insets were still zero. waveBaseY grows linearly from 0 with progress, while sandLevelY
        // rises from the bottom inset at 0 to height / 2 + neckWidth * 1.7, just below the neck,
        // at 1000.
        waveBaseY = ((height / 2f - neckWidth * 1.7f) - (strokeWidth + padding)) / 1000f * progress;
        sandLevelY = height - (strokeWidth + padding) - (height - (strokeWidth + padding) - (height / 2f + neckWidth * 1.7f)) / 1000f * progress;

        borderPaint.setStrokeWidth(strokeWidth);

        // The outline's corner points sit strokeWidth / 2 inside the bounds, so the centred stroke
        // is not cut off at the view edges.
        float controlX = strokeWidth / 2f;
        float controlY = height / 8f * 3f;
        float neckControlX = width / 2f - neckWidth / 2f - strokeWidth / 2f;
        float neckControlY = (height / 2f + controlY) / 2f;

        // The outline runs down the left side through the neck to the bottom-left, across the
        // bottom, and up the right side to the top-right, and close adds the top edge. The right
        // half mirrors the left by x -> width - x, and the lower half mirrors the upper by y ->
        // height - y.
        outlinePath.reset();
        outlinePath.moveTo(strokeWidth / 2, strokeWidth / 2);
        outlinePath.cubicTo(
                controlX, controlY,
                neckControlX, neckControlY,
                width / 2f - neckWidth / 2 - strokeWidth / 2, height / 2f);
        outlinePath.cubicTo(
                neckControlX, height - neckControlY,
                controlX, height - controlY,
                strokeWidth / 2, height - strokeWidth / 2);
        outlinePath.lineTo(width - strokeWidth / 2, height - strokeWidth / 2);
        outlinePath.cubicTo(
                width - controlX, height - controlY,
                width - neckControlX, height - neckControlY,
                width / 2f + neckWidth / 2 + strokeWidth / 2, height / 2f);
        outlinePath.cubicTo(
                width - neckControlX, neckControlY,
                width - controlX, controlY,
                width - strokeWidth / 2, strokeWidth / 2);
        outlinePath.close();

        // Interior of the upper bulb, inset by strokeWidth + padding and narrowing to a point on
        // the neck line; drawWave clips the upper sand against it.
        float bulbControlOffsetX = strokeWidth + padding;
        float bulbControlOffsetY = height / 8f * 2.3f;
        bulbPath.reset();
        bulbPath.moveTo(strokeWidth + padding, strokeWidth + padding);
        bulbPath.quadTo(
                bulbControlOffsetX, bulbControlOffsetY,
                width / 2f, height / 2f - neckWidth * 1.7f);
        bulbPath.quadTo(
                width - bulbControlOffsetX, bulbControlOffsetY,
                width - (strokeWidth + padding), strokeWidth + padding);
        bulbPath.close();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * Takes effect on the next scheduled frame, since nothing is invalidated here.
     */
    public void setPause(boolean paused) {
        this.paused = paused;
    }

    /**
     * Clamps the value into 0..1000 and recomputes the same positions as onMeasure; the invalidate
     * call also restarts the redraw loop if it had stopped at 1000.
     */
    public void setProgress(int progress) {
        if (progress > 1000) {
            progress = 1000;
        }
        if (progress < 0) {
            progress = 0;
        }
        this.progress = progress;
        waveBaseY = ((height / 2f - neckWidth * 1.7f) - (strokeWidth + padding)) / 1000f * progress;
        sandLevelY = height
                - (strokeWidth + padding) - (height - (strokeWidth + padding) - (height / 2f + neckWidth * 1.7f))
                / 1000f * progress;
        invalidate();
    }

    public void setSandColor(int sandColor) {
        this.sandColor = sandColor;
        sandPaint.setColor(sandColor);
        invalidate();
    }
}
