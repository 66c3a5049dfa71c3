/* Replacement for a renamed calendar library: today's date. */
package lib.calendar.base.base.util.helper;

import java.util.Calendar;

public final class CalendarDates {
    private CalendarDates() {
    }

    /** Today as {year, month 1-12, day}. */
    public static int[] todayDate() {
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }
}
