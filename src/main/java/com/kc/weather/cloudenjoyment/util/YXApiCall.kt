package com.kc.weather.cloudenjoyment.util

import com.kc.weather.cloudenjoyment.bean.base.ResultData

/** Runs an API call; an exception becomes ResultData.Error. */
suspend fun <T> safeApiCall(call: suspend () -> ResultData<T>): ResultData<T> =
    try {
        call()
    } catch (e: Exception) {
        ResultData.Error(e)
    }
