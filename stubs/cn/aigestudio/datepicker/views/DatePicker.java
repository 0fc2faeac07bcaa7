// A small replacement for the date picker library's month view, written for this app: it draws one
// month built by calendar.CalendarData under its name, moves to the next or previous month on a
// sideways swipe and reports the day that is tapped.
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import calendar.CalendarData;
import cn.aigestudio.datepicker.cons.DPMode;
import model.DayCell;

/**
 * One month as a grid of eight equal rows and seven equal columns: row 0 holds the month's name
 * (e.g. 2027年1月), row 1 the week names (Sunday first) and rows 2 to 7 the weeks of the month. A
 * cell is getWidth() / 7 wide and getHeight() / 8 tall, so the day in week w (0-5) and column
 * c (0-6) is centred at ((c + 0.5) * width / 7, (w + 2.5) * height / 8). Without an exact height
 * the view is as tall as it is wide. A drag mostly sideways and longer than a tap shows the next
 * month (leftwards) or the previous one (rightwards).
 */
public class DatePicker extends View {

    /** Reports a picked day. */
    public interface OnDatePickedListener {
        /**
         * @param date the day as "year-month-day", month 1-based and nothing padded, e.g. "2026-3-5"
         */
        void onDatePicked(String date);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 8;
    private static final int COLUMNS = 7;

    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int HEADER_COLOR = Color.parseColor("#888888");
    private static final int LUNAR_COLOR = Color.parseColor("#999999");
    private static final int ACCENT_COLOR = Color.parseColor("#E76243");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    private int year;
    /** 1-based. */
    private int month;
    private DayCell[][] cells;
    private DPMode mode = DPMode.SINGLE;
    private boolean festivalDisplay = true;
    /** Selected day numbers of the shown month, as the grid's strings. */
    private final Set<String> selectedDays = new HashSet<>();
    private OnDatePickedListener listener;
    private float downX;
    private float downY;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setStrokeWidth(1.5f * getResources().getDisplayMetrics().density);
        Calendar now = Calendar.getInstance();
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /**
     * Shows the given month and clears the selection.
     *
     * @param month 1-based
     */
    public void setDate(int year, int month) {
        if (month < 1 || month > 12) {
            throw new IllegalArgumentException("month must be 1 to 12: " + month);
        }
        this.year = year;
        this.month = month;
        cells = CalendarData.getInstance().getMonth(year, month);
        selectedDays.clear();
        invalidate();
    }

    public void setMode(DPMode mode) {
        this.mode = Objects.requireNonNull(mode, "mode");
    }

    /**
     * Whether the text under each day number (lunar day or festival) is drawn.
     */
    public void setFestivalDisplay(boolean display) {
        festivalDisplay = display;
        invalidate();
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(320 * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        float unit = Math.min(cellWidth, cellHeight);
        if (unit <= 0) {
            return;
        }
        // The shown month's name, in a row of its own.
        textPaint.setTextSize(unit * 0.4f);
        textPaint.setColor(TEXT_COLOR);
        // The library's DatePicker is a LinearLayout whose title bar of child views shows the year
        // and month; this stub is a single View that paints the name into the grid's first row
        // instead.
        drawCentred(canvas, year + "年" + month + "月", getWidth() / 2f, 0.5f * cellHeight);
        // Week names, weekend columns in the accent colour.
        textPaint.setTextSize(unit * 0.32f);
        for (int c = 0; c < COLUMNS; c++) {
            textPaint.setColor(c == 0 || c == 6 ? ACCENT_COLOR : HEADER_COLOR);
            drawCentred(canvas, WEEK_NAMES[c], (c + 0.5f) * cellWidth, 1.5f * cellHeight);
        }
        for (int w = 0; w < cells.length; w++) {
            for (int c = 0; c < cells[w].length; c++) {
                DayCell cell = cells[w][c];
                if (cell == null || TextUtils.isEmpty(cell.day)) {
                    continue;
                }
                drawDay(canvas, cell, (c + 0.5f) * cellWidth, (w + 2.5f) * cellHeight, unit);
            }
        }
    }

    private void drawDay(Canvas canvas, DayCell cell, float cx, float cy, float unit) {
        boolean selected = selectedDays.contains(cell.day);
        float radius = unit * 0.44f;
        if (selected) {
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(ACCENT_COLOR);
            canvas.drawCircle(cx, cy, radius, circlePaint);
        } else if (cell.today) {
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setColor(ACCENT_COLOR);
            canvas.drawCircle(cx, cy, radius, circlePaint);
        }
        String under = festivalDisplay ? underText(cell) : "";
        boolean hasUnder = !TextUtils.isEmpty(under);

        textPaint.setTextSize(unit * 0.36f);
        if (selected) {
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(cell.weekend || cell.holiday ? ACCENT_COLOR : TEXT_COLOR);
        }
        drawCentred(canvas, cell.day, cx, hasUnder ? cy - unit * 0.12f : cy);

        if (hasUnder) {
            boolean highlighted = cell.alternateHighlighted || !TextUtils.isEmpty(cell.lunarFestival);
            textPaint.setColor(selected ? Color.WHITE : highlighted ? ACCENT_COLOR : LUNAR_COLOR);
            float size = unit * 0.22f;
            textPaint.setTextSize(size);
            // A long festival name shrinks to fit inside the circle.
            float maxWidth = radius * 1.8f;
            float textWidth = textPaint.measureText(under);
            if (textWidth > maxWidth) {
                textPaint.setTextSize(size * maxWidth / textWidth);
            }
            drawCentred(canvas, under, cx, cy + unit * 0.22f);
        }
    }

    /** The lunar festival when there is one, else the provider's alternate day text. */
    private static String underText(DayCell cell) {
        if (!TextUtils.isEmpty(cell.lunarFestival)) {
            return cell.lunarFestival;
        }
        return cell.alternateDay == null ? "" : cell.alternateDay;
    }

    /** Draws text with its vertical middle at cy. */
    private void drawCentred(Canvas canvas, String text, float cx, float cy) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    showMonth(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                    // Any other drag is not a tap.
                    tapAt(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /** Shows the month that is the given number of months after the shown one. */
    private void showMonth(int months) {
        int index = year * 12 + month - 1 + months;
        setDate(index / 12, index % 12 + 1);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void tapAt(float x, float y) {
        if (mode == DPMode.NONE || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        int column = (int) (x * COLUMNS / getWidth());
        int week = (int) (y * ROWS / getHeight()) - 2;
        if (column < 0 || column >= COLUMNS || week < 0 || week >= cells.length) {
            return;
        }
        DayCell cell = cells[week][column];
        if (cell == null || TextUtils.isEmpty(cell.day)) {
            return;
        }
        boolean picked;
        if (mode == DPMode.SINGLE) {
            selectedDays.clear();
            selectedDays.add(cell.day);
            picked = true;
        } else if (selectedDays.remove(cell.day)) {
            picked = false;
        } else {
            selectedDays.add(cell.day);
            picked = true;
        }
        invalidate();
        if (picked && listener != null) {
            listener.onDatePicked(year + "-" + month + "-" + cell.day);
        }
    }
}
