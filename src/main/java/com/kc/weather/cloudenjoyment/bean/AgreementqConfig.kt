package com.kc.weather.cloudenjoyment.bean

/** One agreement page: 1 privacy, 2 user, 7 SDK list, 8 detailed list. */
data class AgreementqConfig(val protocolType: Int?, val protocolUrl: String?)
