/*
 * Builds a Retrofit service for each RetrofitClientYX instance against the base URL read from the
 * application's string resources, with Gson converting the JSON bodies. It also declares the
 * suspend endpoints that return ApiResult envelopes.
 */
package com.kc.weather.cloudenjoyment.api

import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.app.YXMyApplication
import com.kc.weather.cloudenjoyment.bean.AgreementqConfig
import com.kc.weather.cloudenjoyment.bean.FeedbackBean
import com.kc.weather.cloudenjoyment.bean.weather.Weather
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** The API client; its base URL is the setting api_base_url. */
class RetrofitClientYX(type: Int) {
    /**
     * Reads YXMyApplication.instance, so it must be built after the application's onCreate has
     * run.
     */
    val service: ApiServiceYX = Retrofit.Builder()
        .baseUrl(YXMyApplication.instance.getString(R.string.api_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiServiceYX::class.java)
}

interface ApiServiceYX {
    @POST("api/feedback")
    suspend fun getFeedResult(@Body bean: FeedbackBean): ApiResult<String?>

    @POST("api/weather")
    suspend fun postWeatherInfo(@HeaderMap headers: Map<String, @JvmSuppressWildcards Any>, @Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<Weather?>

    @GET("api/agreement/list")
    suspend fun getAgreementConfig(): ApiResult<List<AgreementqConfig>>
}
