package com.kc.weather.cloudenjoyment.util

import java.util.Calendar

object YXCalendarUtils {
    /** Week of the year of a date (month 1-12). */
    @JvmStatic
    fun getNumberWeek(year: Int, month: Int, day: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day)
        return calendar.get(Calendar.WEEK_OF_YEAR)
    }

    /** The last day of a month (month 1-12). */
    fun getLastDayOfMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
