package com.kc.weather.cloudenjoyment.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.kc.weather.cloudenjoyment.app.YXMyApplication

object YXToastUtils {
    /** Shows a long toast on the main thread, from any thread. */
    fun showLong(message: String?) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(YXMyApplication.instance, message, Toast.LENGTH_LONG).show()
        }
    }
}
