package com.kc.weather.cloudenjoyment.ui.calendar

/** One star sign: its icon, name, dates, four ratings (0-5) and text. */
class StarBean(
    val isId: Int,
    val name: String,
    val time: String,
    val sunLevel: Float,
    val moneyLevel: Float,
    val loveLevel: Float,
    val workLevel: Float,
    val content: String
)
