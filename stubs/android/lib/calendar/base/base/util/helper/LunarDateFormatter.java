/* Replacement for a renamed calendar library: a solar date's lunar month and day, handed on to cn.6tail:lunar. */
package lib.calendar.base.base.util.helper;

import com.nlf.calendar.Solar;
import com.nlf.calendar.Lunar;

public final class LunarDateFormatter {
    private LunarDateFormatter() {
    }

    /** [0] the lunar month (冬月, 闰四月), [1] the lunar day (初八). */
    public static String[] formatLunar(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return new String[]{lunar.getMonthInChinese() + "月", lunar.getDayInChinese()};
    }
}
