/*
 * Holds one month-grid cell as plain public fields that CalendarData fills. The tests show
 * alternateDay as empty under a US locale and as the lunar month or day name under a Chinese one.
 */
package model;

/**
 * One cell of a month grid as CalendarData builds it. An empty day marks a cell outside the month.
 */
public class DayCell {

    public String day;

    public String alternateDay;

    public String lunar;

    public String lunarFestival;

    public boolean holiday;

    public boolean today;

    public boolean weekend;

    public boolean alternateHighlighted;

    public boolean inEventDaysA;

    public boolean inEventDaysB;

    public boolean inEventDaysC;

    public boolean inEventDaysD;

    public boolean inEventDaysE;

    public boolean inEventDaysF;

}
