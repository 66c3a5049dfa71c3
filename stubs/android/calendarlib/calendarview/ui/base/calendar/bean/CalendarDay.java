/* Replacement for a renamed calendar view library: one day of a month page. */
package calendarlib.calendarview.ui.base.calendar.bean;

public final class CalendarDay {
    private final int[] dateParts;

    public CalendarDay(int year, int month, int day) {
        dateParts = new int[]{year, month, day};
    }

    /** {year, month 1-12, day}. */
    public int[] getDateParts() {
        return dateParts;
    }
}
