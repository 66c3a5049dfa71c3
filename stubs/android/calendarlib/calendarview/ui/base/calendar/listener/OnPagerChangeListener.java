/* Replacement for a renamed calendar view library: the month page shown changed. */
package calendarlib.calendarview.ui.base.calendar.listener;

public interface OnPagerChangeListener {
    /** date is {year, month 1-12} of the page at position. */
    void onPagerChanged(int position, int[] date);
}
