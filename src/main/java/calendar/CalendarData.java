/*
 * Builds month views as 6×7 DayCell grids by merging a provider's day grid, alternate labels,
 * holidays and weekends with six event-day maps, and caches them per year and month. One lazily
 * created instance picks its provider from the default locale. getMonth is the entry point: it
 * clears the cache when the date changes, then builds missing months with buildMonth. setProvider
 * also clears the cache, so grids from different providers never mix.
 */
package calendar;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import model.DayCell;

public final class CalendarData {
    /**
     * Each event map is keyed by "year:month" and holds a Set of day strings; buildMonth only
     * reads them, and a missing key means no days are flagged.
     */
    private static final HashMap eventDaysA;
    private static final HashMap eventDaysB;
    private static final HashMap eventDaysC;
    private static final HashMap eventDaysD;
    private static final HashMap eventDaysE;
    private static final HashMap eventDaysF;
    /**
     * Created on first use by getInstance; later calls return the same object and provider.
     */
    private static CalendarData instance;
    /**
     * Maps a year to a map from month to its built DayCell grid.
     */
    private static final HashMap monthCache = new HashMap();
    /**
     * The date the cached grids were built on, as year * 1000 + day of year; they mark that day as
     * today.
     */
    private static int cacheDay;
    private BaseCalendarProvider provider;

    static {
        eventDaysA = new HashMap();
        eventDaysB = new HashMap();
        eventDaysC = new HashMap();
        eventDaysD = new HashMap();
        eventDaysE = new HashMap();
        eventDaysF = new HashMap();
    }

    private CalendarData() {
        // A country code of "cn" in any case selects the Chinese provider; any other country,
        // including an empty one, gets the default provider.
        if (Locale.getDefault().getCountry().toLowerCase().equals("cn")) {
            this.setProvider(new ChineseCalendarProvider());
        } else {
            this.setProvider(new DefaultCalendarProvider());
        }
    }

    private DayCell[][] buildMonth(int year, int month) {
        DayCell[][] cells = new DayCell[6][7];
        String[][] dayGrid = this.provider.getDayGrid(year, month);
        String[][] alternateDays = this.provider.getAlternateDays(year, month);
        Set holidays = this.provider.getHolidays(year, month);
        Set weekendDays = this.provider.getWeekendDays(year, month);
        Set eventDaysASet = (Set) CalendarData.eventDaysA.get(year + ":" + month);
        Set eventDaysBSet = (Set) CalendarData.eventDaysB.get(year + ":" + month);
        Set eventDaysCSet = (Set) CalendarData.eventDaysC.get(year + ":" + month);
        Set eventDaysDSet = (Set) CalendarData.eventDaysD.get(year + ":" + month);
        Set eventDaysESet = (Set) CalendarData.eventDaysE.get(year + ":" + month);
        Set eventDaysFSet = (Set) CalendarData.eventDaysF.get(year + ":" + month);
        int i = 0;
        while (i < cells.length) {
            for (int j = 0; j < cells[i].length; ++j) {
                cells[i][j] = new DayCell();
                cells[i][j].day = dayGrid[i][j];
                // The Chinese provider appends "F" to alternate labels that should be highlighted;
                // the label shown drops every "F", while the flag below is set from the unstripped
                // string.
                if (this.provider instanceof ChineseCalendarProvider) {
                    cells[i][j].alternateDay = alternateDays[i][j].replace("F", "");
                } else {
                    cells[i][j].alternateDay = alternateDays[i][j];
                }
                // Day cells are strings, so holiday, weekend and event sets must hold plain
                // decimal strings such as "5" to match.
                if (!TextUtils.isEmpty(cells[i][j].day) && holidays.contains(cells[i][j].day)) {
                    cells[i][j].holiday = true;
                }
                if (!TextUtils.isEmpty(cells[i][j].day)) {
                    // Only non-empty cells are parsed, because Integer.valueOf fails on the empty
                    // padding cells.
                    cells[i][j].today = this.provider.isSameDay(year, month, Integer.valueOf(cells[i][j].day));
                }
                // Padding cells are empty strings, which getWeekendDays never adds, so they are
                // never marked as weekend.
                if (weekendDays.contains(cells[i][j].day)) {
                    cells[i][j].weekend = true;
                }
                if (this.provider instanceof ChineseCalendarProvider) {
                    if (!TextUtils.isEmpty(cells[i][j].day)) {
                        cells[i][j].lunar = ((ChineseCalendarProvider) this.provider).getLunar(year, month, Integer.valueOf(cells[i][j].day));
                    }
                    cells[i][j].alternateHighlighted = !TextUtils.isEmpty(alternateDays[i][j]) && alternateDays[i][j].endsWith("F");
                    if (!TextUtils.isEmpty(cells[i][j].day)) {
                        cells[i][j].lunarFestival = ((ChineseCalendarProvider) this.provider).getLunarFestival(year, month, Integer.valueOf(cells[i][j].day));
                    }
                } else {
                    // For the default provider, any non-empty alternate label counts as
                    // highlighted.
                    cells[i][j].alternateHighlighted = !TextUtils.isEmpty(alternateDays[i][j]);
                }
                // A null set means no events for that month, so the check also guards against a
                // missing key.
                if (eventDaysASet != null && eventDaysASet.contains(cells[i][j].day)) {
                    cells[i][j].inEventDaysA = true;
                }
                if (eventDaysBSet != null && eventDaysBSet.contains(cells[i][j].day)) {
                    cells[i][j].inEventDaysB = true;
                }
                if (eventDaysCSet != null && eventDaysCSet.contains(cells[i][j].day)) {
                    cells[i][j].inEventDaysC = true;
                }
                if (eventDaysDSet != null && eventDaysDSet.contains(cells[i][j].day)) {
                    cells[i][j].inEventDaysD = true;
                }
                if (eventDaysESet != null && eventDaysESet.contains(cells[i][j].day)) {
                    cells[i][j].inEventDaysE = true;
                }
                if (eventDaysFSet != null && eventDaysFSet.contains(cells[i][j].day)) {
                    cells[i][j].inEventDaysF = true;
                }
            }
            ++i;
        }
        return cells;
    }

    public static CalendarData getInstance() {
        if (CalendarData.instance == null) {
            CalendarData.instance = new CalendarData();
        }
        return CalendarData.instance;
    }

    public void setProvider(BaseCalendarProvider provider) {
        this.provider = provider;
        // Grids built by the old provider would show its labels and holidays, so every cached grid
        // is discarded.
        CalendarData.monthCache.clear();
    }

    /**
     * Grids are built once per year and month and then reused from the cache until the date or the
     * provider changes. A year entry that is missing or empty is created and stored with the first
     * month built.
     */
    public DayCell[][] getMonth(int year, int month) {
        // Cached cells carry a today flag, so a change of date invalidates the whole cache.
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        if (today != CalendarData.cacheDay) {
            CalendarData.monthCache.clear();
            CalendarData.cacheDay = today;
        }
        HashMap yearCache = (HashMap) CalendarData.monthCache.get(year);
        // A new or empty year map is filled with this month and stored under the year; an existing
        // map only gains the month below.
        if (yearCache == null || yearCache.size() == 0) {
            if (yearCache == null) {
                yearCache = new HashMap();
            }
            DayCell[][] monthCells = this.buildMonth(year, month);
            yearCache.put(month, monthCells);
            CalendarData.monthCache.put(year, yearCache);
            return monthCells;
        }
        DayCell[][] monthCells = (DayCell[][]) yearCache.get(month);
        if (monthCells == null) {
            // The year map is already in monthCache, so adding the month to it is enough.
            monthCells = this.buildMonth(year, month);
            yearCache.put(month, monthCells);
            return monthCells;
        }
        return monthCells;
    }
}
