/*
 * Fetches weather data and sends feedback to a remote service, turning each reply into a success
 * or error result. The two entry methods pass their request methods to safeApiCall. Each request
 * builds a new service client, treats code 200 as success, and otherwise returns an error carrying
 * the server's message.
 */
package repository.datasource

import android.util.Log

import com.kc.weather.cloudenjoyment.api.RetrofitClientYX
import com.kc.weather.cloudenjoyment.bean.FeedbackBean
import com.kc.weather.cloudenjoyment.bean.base.ResultData
import com.kc.weather.cloudenjoyment.bean.weather.Weather
import com.kc.weather.cloudenjoyment.util.safeApiCall
import com.kc.weather.cloudenjoyment.util.YXToastUtils

import java.io.IOException

class RemoteDataSource {

    suspend fun getWeatherInfo(headers: Map<String, Any>, map: Map<String, Any>) =
        safeApiCall {
            getWeather(headers, map)
        }

    suspend fun feedback(bean: FeedbackBean) =
        safeApiCall { requestFeedback(bean) }


    suspend fun requestFeedback(bean: FeedbackBean): ResultData<String?> {
        val api = RetrofitClientYX(2).service
        val result = api.getFeedResult(bean)
        // Any code other than 200 gives an Error wrapping an IOException with the server message.
        // A success may still carry null data.
        if (result.code == 200) {
            return ResultData.Success(result.data)
        }
        return ResultData.Error(IOException("Failed to get feedback: " + result.message))
    }


    suspend fun getWeather(
        headers: Map<String, Any>,
        map: Map<String, Any>
    ): ResultData<Weather?> {
        val api = RetrofitClientYX(2).service
        val result = api.postWeatherInfo(headers, map)
        Log.e("天气数据","获取数据"+result.code)
        if (result.code == 200) {
            return ResultData.Success(result.data)
        }
        // A failed weather request, unlike feedback, also shows the server message in a long toast
        // before returning the error.
        YXToastUtils.showLong(result.message)
        return ResultData.Error(IOException("Failed to get weather: " + result.message))
    }

}
