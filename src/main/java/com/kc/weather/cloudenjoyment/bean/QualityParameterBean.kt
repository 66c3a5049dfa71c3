package com.kc.weather.cloudenjoyment.bean

import java.io.Serializable

/** One air parameter, such as PM2.5 and its value. */
data class QualityParameterBean(val name: String, val value: String, val unit: String) : Serializable
