package com.kc.weather.cloudenjoyment.util

object YXCityUtils {
    /** Stores the located place; 1 when stored. */
    fun updateLocation(city: LocationCity): Int {
        YXMmkvUtil.set("location", "${city.latitude},${city.longitude}")
        return 1
    }
}
