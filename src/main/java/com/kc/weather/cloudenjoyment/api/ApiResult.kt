/*
 * A generic response envelope: status code, optional message and optional payload.
 */
package com.kc.weather.cloudenjoyment.api

data class ApiResult<T>(val code: Int, val message: String?, val data: T?)
