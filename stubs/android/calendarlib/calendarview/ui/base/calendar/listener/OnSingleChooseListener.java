/* Replacement for a renamed calendar view library: a day was tapped. */
package calendarlib.calendarview.ui.base.calendar.listener;

import android.view.View;

import calendarlib.calendarview.ui.base.calendar.bean.CalendarDay;

public interface OnSingleChooseListener {
    void onSingleChoose(View view, CalendarDay date);
}
