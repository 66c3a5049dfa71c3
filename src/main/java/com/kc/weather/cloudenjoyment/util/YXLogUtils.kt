/*
 * Logs error-level messages under the tag "YX".
 */
package com.kc.weather.cloudenjoyment.util

import android.util.Log

object YXLogUtils {
    @JvmStatic
    fun e(message: String) {
        Log.e("YX", message)
    }
}
