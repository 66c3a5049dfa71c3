package com.kc.weather.cloudenjoyment.util

import android.content.Context
import android.content.pm.PackageManager

object YXChannelUtil {
    /** The channel from the manifest's CHANNEL meta-data, "" when there is none. */
    @JvmStatic
    fun getChannel(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL") ?: ""
    }
}
