/*
 * Names the weekday of a calendar date in Chinese.
 */
package com.kc.weather.cloudenjoyment.util

import java.util.Calendar

object YXDateUtils {
    private val WEEK = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /** Weekday name of a date (month 1-12). */
    @JvmStatic
    fun getWeek(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes WEEK, which starts
        // with Sunday.
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }
}
