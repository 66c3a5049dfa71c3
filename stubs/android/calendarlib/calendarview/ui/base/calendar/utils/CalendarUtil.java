/* Replacement for a renamed calendar view library: today's date. */
package calendarlib.calendarview.ui.base.calendar.utils;

import lib.calendar.base.base.util.helper.CalendarDates;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    /** Today as {year, month 1-12, day}. */
    public static int[] getTodayDate() {
        return CalendarDates.todayDate();
    }
}
