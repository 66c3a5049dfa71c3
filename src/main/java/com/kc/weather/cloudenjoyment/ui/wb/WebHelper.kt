package com.kc.weather.cloudenjoyment.ui.wb

import android.app.Activity
import android.content.Intent

object WebHelper {
    /** Opens a page with that title showing that URL. */
    fun showWeb(activity: Activity, url: String, title: String) {
        activity.startActivity(
            Intent(activity, YXWebActivity::class.java).putExtra("url", url).putExtra("title", title)
        )
    }
}
