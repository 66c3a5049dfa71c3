package com.kc.weather.cloudenjoyment

import apiserver.ApiServer
import java.net.BindException

/** Keeps the API server stand-in up on the port that the api_base_url setting names. */
object Api {
    private var server: ApiServer? = null

    fun up(): ApiServer = server ?: try {
        ApiServer(18080)
    } catch (e: BindException) {
        throw IllegalStateException("port 18080 is taken", e)
    }.also { server = it }

    fun down() {
        server?.stop()
        server = null
    }
}
