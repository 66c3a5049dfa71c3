/* Replacement for a renamed calendar view library: a solar date's lunar month and day. */
package calendarlib.calendarview.ui.base.calendar.utils;

public final class LunarDateFormatter {
    private LunarDateFormatter() {
    }

    /** [0] the lunar month, [1] the lunar day. */
    public static String[] formatLunar(int year, int month, int day) {
        return lib.calendar.base.base.util.helper.LunarDateFormatter.formatLunar(year, month, day);
    }
}
