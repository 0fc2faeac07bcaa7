/*
 * Supplies the Gregorian calendar with nothing beside it: a blank alternate grid and no holidays.
 */
package calendar;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The plain Gregorian calendar: no alternate calendar text and no holidays.
 */
public class DefaultCalendarProvider extends BaseCalendarProvider {

    /** A 6x7 grid of empty strings. */
    @Override
    public String[][] getAlternateDays(int year, int month) {
        // Fixed at 6 rows of 7 days and filled with "", so no cell is null.
        String[][] grid = new String[6][7];
        for (String[] row : grid) {
            Arrays.fill(row, "");
        }
        return grid;
    }

    /** Always empty. */
    @Override
    public Set<String> getHolidays(int year, int month) {
        // A new set on each call, so a caller may change it.
        return new HashSet<>();
    }
}
