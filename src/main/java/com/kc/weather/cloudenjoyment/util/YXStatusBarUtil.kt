package com.kc.weather.cloudenjoyment.util

import android.content.Context
import android.view.View

object YXStatusBarUtil {
    /** Adds the status bar height to the view's top padding. */
    fun setPaddingSmart(context: Context, view: View) {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
