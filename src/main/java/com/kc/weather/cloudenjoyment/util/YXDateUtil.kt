package com.kc.weather.cloudenjoyment.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object YXDateUtil {
    /** Parses a date; null when the text does not match the pattern. */
    @JvmStatic
    fun strToDate(text: String, pattern: String): Date? =
        try {
            SimpleDateFormat(pattern, Locale.CHINA).parse(text)
        } catch (e: Exception) {
            null
        }
}
