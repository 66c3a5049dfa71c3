package com.kc.weather.cloudenjoyment.bean

import java.io.Serializable

/** One two-hour period of a day, in the order that AlmanacActivity.getTimeHL passes them. */
data class TimeParameterBean(
    val stem: String,
    val branch: String,
    val animal: String,
    val timeSlot: String,
    val chongSha: String,
    val caiShen: String,
    val xiShen: String,
    val fuShen: String,
    val yangGui: String,
    val luck: String,
    val note: String
) : Serializable
