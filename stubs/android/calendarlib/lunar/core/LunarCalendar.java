/* Replacement for a renamed lunar calendar library: the ganzhi year and day and the zodiac of a date. */
package calendarlib.lunar.core;

import java.util.Date;

public final class LunarCalendar {
    private final lib.lunar.base.LunarCalendar lunar;

    private LunarCalendar(lib.lunar.base.LunarCalendar lunar) {
        this.lunar = lunar;
    }

    public static LunarCalendar fromDate(Date date) {
        return new LunarCalendar(lib.lunar.base.LunarCalendar.fromDate(date));
    }

    public String getLunarYear() {
        return lunar.getYearName();
    }

    public String getLunarDay() {
        return lunar.getDayName();
    }

    public String getZodiac() {
        return lunar.getZodiac();
    }
}
