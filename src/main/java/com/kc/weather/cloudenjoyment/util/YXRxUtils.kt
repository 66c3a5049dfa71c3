package com.kc.weather.cloudenjoyment.util

import android.os.SystemClock
import android.view.View

object YXRxUtils {
    private const val WINDOW_MS = 800L

    interface OnEvent {
        fun onEventClick()
    }

    /** Lets one click through and ignores repeats within a short window. */
    fun doubleClick(view: View, onEvent: OnEvent) {
        var last = -WINDOW_MS
        view.setOnClickListener {
            val now = SystemClock.uptimeMillis()
            if (now - last >= WINDOW_MS) {
                last = now
                onEvent.onEventClick()
            }
        }
    }
}
