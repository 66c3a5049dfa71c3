/*
 * Writes non-negative integers below 10000 in Chinese numerals.
 */
package com.kc.weather.cloudenjoyment.util

object YXFormatUtils {
    private const val DIGITS = "零一二三四五六七八九"
    private val UNITS = arrayOf("", "十", "百", "千")

    /** A number below 10000 in Chinese numerals: 4723 -> 四千七百二十三, 2010 -> 二千零一十. */
    @JvmStatic
    fun formatInteger(number: Int): String {
        val text = number.toString()
        val result = StringBuilder()
        for (i in text.indices) {
            val digit = text[i] - '0'
            // Unit from the digit's position. In 4723 the 4 at i=0 gets unit 3, 千.
            val unit = text.length - 1 - i
            if (digit != 0) {
                // A run of zeros adds one 零 before the next nonzero digit. In 2010 the 1 follows a
                // 0, giving 二千零一十; trailing zeros add nothing.
                if (i > 0 && text[i - 1] == '0') result.append('零')
                result.append(DIGITS[digit]).append(UNITS[unit])
            }
        }
        // Only 0 leaves the builder empty, giving 零.
        return if (result.isEmpty()) "零" else result.toString()
    }
}
