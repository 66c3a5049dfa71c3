/*
 * Gson data classes for the weather reply, where the hf and moji sources each carry their own AQI,
 * forecast and index lists.
 */
package com.kc.weather.cloudenjoyment.bean.weather

import java.io.Serializable

/** The weather of one place, as the API answers it: two sources, hf and moji. */
data class Weather(val city: String?, val hfData: HfData?, val mojiData: MojiData?)

data class HfData(
    val now: Now?,
    val daily: List<Daily>?,
    val aqi: Aqi?,
    val airquality1day: ArrayList<AqiForecast>?,
    val indices: ArrayList<LifeIndex>?
)

data class MojiData(val aqi: Aqi?, val aqiForecast: ArrayList<AqiForecast>?, val liveIndex: ArrayList<LifeIndex>?)

/**
 * Gson leaves non-null Int fields at 0 when the JSON lacks them.
 */
data class Now(val temp: Int, val text: String?, val windDir: String?, val humidity: Int)

data class Daily(val date: String?, val textDay: String?, val tempMax: Int, val tempMin: Int)

/**
 * Aqi, AqiForecast and LifeIndex are Serializable because YXAirQualityActivity receives them as
 * intent extras. Pollutant readings are kept as strings.
 */
data class Aqi(
    val aqi: Int,
    val category: String?,
    val pm2p5: String?,
    val pm10: String?,
    val no2: String?,
    val so2: String?,
    val co: String?,
    val o3: String?
) : Serializable

data class AqiForecast(val date: String?, val aqi: Int, val category: String?) : Serializable

data class LifeIndex(val name: String?, val category: String?, val text: String?) : Serializable
