/*
 * Robolectric tests of CalendarData month grids. CalendarData is a singleton, so each test first
 * sets the default locale and then clears the private static instance field by reflection;
 * getInstance then builds afresh under that locale. tearDown restores the locale and time zone and
 * clears the field again, so no state leaks between tests. Grids are checked row by row by joining
 * each week's day strings, where an empty string is a cell outside the month.
 */
package calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import model.DayCell;

/**
 * Month grids from CalendarData. The instance is made again under each locale, with a new provider
 * and no built months.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarDataTest {

    /**
     * Captured when the test object is built, before any test changes them, so tearDown can put
     * them back.
     */
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() throws Exception {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
        dropInstance();
    }

    private static void dropInstance() throws Exception {
        Field instance = CalendarData.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The locale is set before the instance is dropped and rebuilt, so the new instance sees it.
     */
    private static CalendarData createdIn(Locale locale) throws Exception {
        Locale.setDefault(locale);
        dropInstance();
        return CalendarData.getInstance();
    }

    /**
     * Appends a comma after every day, so a week of seven empty cells reads ",,,,,,,".
     */
    private static String days(DayCell[] week) {
        StringBuilder text = new StringBuilder();
        for (DayCell cell : week) {
            text.append(cell.day).append(',');
        }
        return text.toString();
    }

    @Test
    public void gridOfAKnownMonthInTheDefaultLocale() throws Exception {
        CalendarData data = createdIn(Locale.US);
        // February 2024: a leap month starting on a Thursday.
        DayCell[][] feb = data.getMonth(2024, 2);
        // Columns start on Sunday. 1 February 2024 is a Thursday, so four empty cells precede it.
        // The sixth row exists but is empty.
        assertEquals(",,,,1,2,3,", days(feb[0]));
        assertEquals("4,5,6,7,8,9,10,", days(feb[1]));
        assertEquals("25,26,27,28,29,,,", days(feb[4]));
        assertEquals(",,,,,,,", days(feb[5]));
        // Column 6 is Saturday and column 0 is Sunday, so both are weekend. Monday the 5th and the
        // leading empty Sunday cell are not.
        assertTrue(feb[0][6].weekend);
        assertTrue(feb[1][0].weekend);
        assertFalse(feb[1][1].weekend || feb[0][0].weekend);
        for (DayCell[] week : feb) {
            for (DayCell cell : week) {
                // Under the US locale no alternate text, highlight or holiday is filled in.
                assertEquals("", cell.alternateDay);
                assertFalse(cell.alternateHighlighted || cell.holiday || cell.today);
            }
        }

        // Checks against the real clock: exactly one cell of the current month is marked today,
        // and it carries today's day number.
        Calendar now = Calendar.getInstance();
        int todays = 0;
        for (DayCell[] week : data.getMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)) {
            for (DayCell cell : week) {
                if (cell.today) {
                    todays++;
                    assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), cell.day);
                }
            }
        }
        assertEquals(1, todays);
    }

    @Test
    public void aMonthAskedForAgainAfterTheDateChangedMarksTheNewToday() throws Exception {
        // Today at UTC+14 is never today at UTC-12, 26 hours behind it.
        Calendar ahead = Calendar.getInstance(TimeZone.getTimeZone("GMT+14:00"));
        int year = ahead.get(Calendar.YEAR);
        int month = ahead.get(Calendar.MONTH) + 1;
        String day = String.valueOf(ahead.get(Calendar.DAY_OF_MONTH));
        // The first build happens under UTC-12, where the UTC+14 date is not yet today. The second
        // getMonth under UTC+14 must recompute today rather than reuse the first grid.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"));
        CalendarData data = createdIn(Locale.US);
        data.getMonth(year, month);

        TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"));
        for (DayCell[] week : data.getMonth(year, month)) {
            for (DayCell cell : week) {
                // The message is the cell's day, so a failure names the cell. Empty cells never
                // equal the day string and so must not be marked today.
                assertEquals(cell.day, day.equals(cell.day), cell.today);
            }
        }
    }

    @Test
    public void chineseLocaleGivesLunarDaysAndFestivals() throws Exception {
        // February 2026 starts on a Sunday; the 17th is the first day of the lunar year.
        DayCell[][] feb = createdIn(Locale.CHINA).getMonth(2026, 2);
        // With the 1st on a Sunday, the 28 days fill exactly four rows, so row 0 has no leading
        // gap and row 4 is empty.
        assertEquals("1,2,3,4,5,6,7,", days(feb[0]));
        assertEquals("22,23,24,25,26,27,28,", days(feb[3]));
        assertEquals(",,,,,,,", days(feb[4]));

        // Rows begin on the 1st, 8th and 15th, so row 2, column 2 is the 17th.
        DayCell springFestival = feb[2][2];
        assertEquals("17", springFestival.day);
        // On the 17th alternateDay shows the month name and the cell is highlighted and a holiday.
        // The next day shows the day name and has neither.
        assertEquals("正月", springFestival.alternateDay);
        assertEquals("正月初一", springFestival.lunar);
        assertEquals("春节", springFestival.lunarFestival);
        assertTrue(springFestival.alternateHighlighted);
        assertTrue(springFestival.holiday);

        DayCell next = feb[2][3];
        assertEquals("初二", next.alternateDay);
        assertEquals("", next.lunarFestival);
        assertFalse(next.alternateHighlighted || next.holiday);
    }
}
