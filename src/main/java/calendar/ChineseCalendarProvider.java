/*
 * Fills the month grid with Chinese lunar text and finds festival days by turning each Gregorian
 * day into a Solar and asking its Lunar for the month, the day and festival names.
 * getAlternateDays walks the grid from getDayGrid and builds a parallel array of the same shape.
 * getHolidays walks day numbers 1 to daysInMonth. Both use the same isFestival test, so a marked
 * cell and a listed holiday agree. getLunar and getLunarFestival answer for a single date.
 */
package calendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.HashSet;
import java.util.Set;

/**
 * The Gregorian calendar with the Chinese lunar calendar beside it; lunar dates and festivals come
 * from com.nlf.calendar.
 */
public class ChineseCalendarProvider extends BaseCalendarProvider {

    /** Ends an alternate day that falls on a festival; CalendarData strips it and highlights the day. */
    private static final String FESTIVAL_MARK = "F";

    /**
     * Lunar day text aligned with getDayGrid: the lunar month name on the first lunar day (e.g.
     * 正月, 闰六月), else the day name (e.g. 初二, 廿九), plus "F" on a solar or lunar festival.
     * Cells outside the month are empty.
     */
    @Override
    public String[][] getAlternateDays(int year, int month) {
        // Cells hold day numbers as text; each row is copied with its own length, so the result
        // lines up cell for cell even with short rows.
        String[][] dayGrid = getDayGrid(year, month);
        String[][] grid = new String[dayGrid.length][];
        for (int i = 0; i < dayGrid.length; i++) {
            grid[i] = new String[dayGrid[i].length];
            for (int j = 0; j < dayGrid[i].length; j++) {
                String day = dayGrid[i][j];
                // Padding cells before the first day and after the last day get "" rather than
                // null.
                if (day == null || day.isEmpty()) {
                    grid[i][j] = "";
                    continue;
                }
                // The cell text is parsed back to the day number, so a cell that is not a number
                // would throw NumberFormatException.
                Solar solar = Solar.fromYmd(year, month, Integer.parseInt(day));
                Lunar lunar = solar.getLunar();
                // On lunar day 1 the month name replaces the day name, so the day that starts 正月
                // shows 正月 rather than 初一.
                String text = lunar.getDay() == 1 ? monthName(lunar) : lunar.getDayInChinese();
                // Example: the Spring Festival falls on lunar 正月初一, so its cell becomes 正月 plus
                // the mark, 正月F.
                grid[i][j] = isFestival(solar, lunar) ? text + FESTIVAL_MARK : text;
            }
        }
        return grid;
    }

    /** Days of the month (as "1" to "31") with a solar or lunar festival. */
    @Override
    public Set<String> getHolidays(int year, int month) {
        Set<String> days = new HashSet<>();
        // Counts the days itself rather than using the grid, so every day of the month is tested
        // once.
        int count = daysInMonth(year, month);
        for (int day = 1; day <= count; day++) {
            Solar solar = Solar.fromYmd(year, month, day);
            // The Lunar is taken from the same Solar, so both festival lists describe the same
            // day.
            if (isFestival(solar, solar.getLunar())) {
                days.add(String.valueOf(day));
            }
        }
        return days;
    }

    /** The lunar date, e.g. 正月初一 or 腊月廿九. */
    public String getLunar(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        // Always starts with the month name, unlike the grid text, e.g. 腊月 followed by 廿九.
        return monthName(lunar) + lunar.getDayInChinese();
    }

    /** The lunar festival names of the day separated by spaces (e.g. 春节), or "". */
    public String getLunarFestival(int year, int month, int day) {
        // Several festivals on one day come back as one string separated by spaces; a day with
        // none joins to "".
        return String.join(" ", Solar.fromYmd(year, month, day).getLunar().getFestivals());
    }

    private static String monthName(Lunar lunar) {
        return lunar.getMonthInChinese() + "月";
    }

    private static boolean isFestival(Solar solar, Lunar lunar) {
        // True when either calendar names at least one festival for the day.
        return !solar.getFestivals().isEmpty() || !lunar.getFestivals().isEmpty();
    }

    private int daysInMonth(int year, int month) {
        // Months 4, 6, 9 and 11 have 30 days, February has 28 or 29 depending on isLeapYear, and
        // every other value gets 31.
        switch (month) {
            case 2:
                return isLeapYear(year) ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }
}
