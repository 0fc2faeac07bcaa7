/*
 * Abstract base that lays out a Gregorian month as a 6×7 grid of day-number strings and reports
 * its weekend days, leaving alternate day labels and holidays to subclasses. getDayGrid and
 * getWeekendDays share one Calendar field, and each clears it and sets it to the first of the
 * month before reading. Months are 1-based in every method and converted to Calendar's 0-based
 * months inside.
 */
package calendar;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public abstract class BaseCalendarProvider {
    final protected Calendar calendar = Calendar.getInstance();

    // Day count from a fixed epoch, using years that start in March.
    protected long dayNumber(int year, int month, int day) {
        // m counts months from March, so month 3 gives m = 0 and month 1 gives m = 10 and lowers
        // the year by one; (m * 306 + 5) / 10 then adds 0 for March and 306 for January.
        final int m = (month + 9) % 12;
        year -= m / 10;
        return (365 * year + year / 4 - year / 100 + year / 400 + (m * 306 + 5) / 10 + (day - 1));
    }

    public abstract String[][] getAlternateDays(int year, int month);

    public String[][] getDayGrid(int year, int month) {
        calendar.clear();
        int i = 0;
        int day = 1;
        String[][] grid = new String[6][7];
        // Clearing first means no time or field from an earlier call carries over into the
        // day-of-week lookup.
        calendar.set(year, month - 1, 1);
        int monthDayCount = 0;
        // A month outside 1 to 12 leaves the count at 0, so only the first row gets numbers.
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            monthDayCount = 31;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            monthDayCount = 30;
        } else if (month == 2) {
            if (isLeapYear(year)) {
                monthDayCount = 29;
            } else {
                monthDayCount = 28;
            }
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday becomes column 0; a
        // month starting on Wednesday (4) begins in column 3, and its first row holds 1 to 4.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Six rows always suffice, since the latest start column 6 plus 31 days uses 37 of the 42
        // cells; cells past the month's end keep the empty string.
        while (i < 6) {
            for (int j = 0; j < 7; j++) {
                grid[i][j] = "";
                // The first row needs no day-count check because it holds at most 7 days.
                if (i == 0 && j >= dayOfWeek) {
                    grid[i][j] = "" + day;
                    day++;
                } else if (i > 0 && day <= monthDayCount) {
                    grid[i][j] = "" + day;
                    day++;
                }
            }
            i++;
        }
        return grid;
    }

    public abstract Set getHolidays(int year, int month);

    public Set getWeekendDays(int year, int month) {
        final Set set = new HashSet();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Steps one day at a time until the month changes; 7 is Saturday and 1 is Sunday in
        // Calendar's numbering.
        for (; ; ) {
            final int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek == 7 || dayOfWeek == 1) {
                set.add(String.valueOf(calendar.get(Calendar.DATE)));
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            if (calendar.get(Calendar.MONTH) != month - 1) {
                break;
            }
        }
        return set;
    }

    // Takes count bits of number starting at bit offset.
    protected int extractBits(int number, int count, int offset) {
        // With number 52 (110100 in binary), count 3 and offset 2, the mask is 11100, the masked
        // value is 10100, and shifting right by 2 gives 5.
        return (number & ((1 << count) - 1) << offset) >> offset;
    }

    public boolean isLeapYear(int year) {
        // 1900 is not a leap year, while 2000 and 2024 are.
        return (((year % 4) == 0) && ((year % 100) != 0)) || ((year % 400) == 0);
    }

    public boolean isSameDay(int year, int month, int day) {
        // Fresh instances are used instead of the shared field, and the given date is compared
        // with the current date.
        final Calendar calendar = Calendar.getInstance();
        final Calendar calendar2 = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) && calendar.get(Calendar.DATE) == calendar2.get(Calendar.DATE);
    }
}
