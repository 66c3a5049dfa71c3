/*
 * Keeps one shared locator. It reads the passive provider's last known location into city and
 * notifies its observer. City holds state 1 with coordinates when a location exists; otherwise it
 * holds state 0 with zero coordinates. The observer reads city after being notified.
 */
package com.kc.weather.cloudenjoyment.util

import android.content.Context
import android.location.LocationManager
import com.kc.weather.cloudenjoyment.app.YXMyApplication
import java.util.Observable
import java.util.Observer

/** A located place: state 1 when the location succeeded. */
class LocationCity(var latitude: Double = 0.0, var longitude: Double = 0.0, var state: Int? = null)

/** Tells its observer the device's last known location. */
class YXLocationUtils private constructor() : Observable() {
    companion object {
        private val instance = YXLocationUtils()

        @JvmStatic
        fun getInstance() = instance
    }

    var city = LocationCity()

    /**
     * Removes earlier observers first, so only the last one set is told.
     */
    fun setObserver(observer: Observer) {
        deleteObservers()
        addObserver(observer)
    }

    fun startLocation() {
        val manager = YXMyApplication.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
        city = if (location == null) LocationCity(state = 0) else LocationCity(location.latitude, location.longitude, 1)
        // Without setChanged, Observable's notifyObservers tells nobody.
        setChanged()
        notifyObservers()
    }
}
