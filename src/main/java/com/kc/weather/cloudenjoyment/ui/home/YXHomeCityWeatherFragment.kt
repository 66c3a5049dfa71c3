/*
 * Shows the weather home screen. On start, and on each pull-to-refresh, loadWeather reads the
 * stored city, runs the weather request on an IO coroutine and posts the answer back to the main
 * thread. There showWeather fills the header texts, both forecast views and the air-parameter
 * grid. The forecast is drawn twice, as day columns in ll_trend and as day lines in ll_list, and
 * showForecast decides which one is visible. The click handlers set up in initView switch between
 * the two through setQS and setLB.
 */
package com.kc.weather.cloudenjoyment.ui.home

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.adapter.YXAirParameterAdapter
import com.kc.weather.cloudenjoyment.bean.QualityParameterBean
import com.kc.weather.cloudenjoyment.bean.base.ResultData
import com.kc.weather.cloudenjoyment.bean.weather.Aqi
import com.kc.weather.cloudenjoyment.bean.weather.HfData
import com.kc.weather.cloudenjoyment.bean.weather.MojiData
import com.kc.weather.cloudenjoyment.bean.weather.Weather
import com.kc.weather.cloudenjoyment.ui.base.BaseFragment
import com.kc.weather.cloudenjoyment.util.YXChannelUtil
import com.kc.weather.cloudenjoyment.util.YXMmkvUtil
import com.kc.weather.cloudenjoyment.util.YXRxUtils
import com.kc.weather.cloudenjoyment.util.YXStatusBarUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.datasource.RemoteDataSource

/** The weather home: the weather of its place (the "city" setting), its forecast and air. */
class YXHomeCityWeatherFragment : BaseFragment() {
    var hfAQI: Aqi? = null
    var mojiAQI: Aqi? = null
    var hfData: HfData? = null
    var mojiData: MojiData? = null
    /**
     * Replaced with a new list on every shown answer, never cleared in place. It is empty when the
     * answer has no hf AQI.
     */
    var mData: MutableList<QualityParameterBean> = ArrayList()
    /**
     * Bound to the main looper, so anything posted from the IO coroutine runs on the UI thread,
     * where views may be touched.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val parameterAdapter = YXAirParameterAdapter()

    override fun setLayoutResId() = R.layout.fragment_home_weather

    override fun initView() {
        val view = requireView()
        // Pushes the top bar below the status bar by adding its height to the existing top
        // padding.
        YXStatusBarUtil.setPaddingSmart(requireContext(), view.findViewById(R.id.ll_home_top))
        // Each entry is wrapped by doubleClick, so repeated taps within its short window reach the
        // handler only once.
        YXRxUtils.doubleClick(view.findViewById(R.id.ll_air), YXHomeAirQualityClick(this))
        YXRxUtils.doubleClick(view.findViewById(R.id.tv_qs), YXHomeTrendClick(this))
        YXRxUtils.doubleClick(view.findViewById(R.id.tv_lb), YXHomeListClick(this))
        YXRxUtils.doubleClick(view.findViewById(R.id.tv_to_calendar), YXHomeToCalendarClick(this))
        val parameters = view.findViewById<RecyclerView>(R.id.rv_air_parameter)
        // Three columns, so the six air parameters fill two rows.
        parameters.layoutManager = GridLayoutManager(requireContext(), 3)
        parameters.adapter = parameterAdapter
        parameterAdapter.setOnItemClickListener(YXHomeAirParameterClick(this))
        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // Passes the layout in so that its refresh state is ended once the answer has been
        // handled.
        refreshLayout.setOnRefreshListener { loadWeather(refreshLayout) }
        // Initial state: the trend view is visible and the tv_qs tab is selected.
        showForecast(true)
    }

    /**
     * No refresh layout here, so no finishRefresh is posted for the first load.
     */
    override fun initData() = loadWeather(null)

    /** Loads the weather; a pull-to-refresh's state ends once the answer is shown. */
    private fun loadWeather(refreshLayout: RefreshLayout?) {
        // Falls back to the home_city string resource when no city has been stored.
        val city = YXMmkvUtil.getString("city", getString(R.string.home_city))!!
        val headers = mapOf<String, Any>("channel" to YXChannelUtil.getChannel(requireContext()))
        CoroutineScope(Dispatchers.IO).launch {
            val result = RemoteDataSource().getWeatherInfo(headers, mapOf("city" to city))
            mHandler.post {
                // On an error, on empty data, or when the fragment no longer has a view, nothing
                // is redrawn and the screen keeps its previous content.
                if (result is ResultData.Success && result.data != null && view != null) showWeather(result.data!!)
                // Posted even when the load failed, so a pull-to-refresh always stops. It runs as
                // a later message, after this one has finished.
                if (refreshLayout != null) mHandler.post(YXHomeFinishRefreshRunnable(refreshLayout))
            }
        }
    }

    private fun showWeather(weather: Weather) {
        val view = requireView()
        hfData = weather.hfData
        mojiData = weather.mojiData
        hfAQI = hfData?.aqi
        mojiAQI = mojiData?.aqi
        val now = hfData?.now
        view.findViewById<TextView>(R.id.tv_city).text = weather.city
        view.findViewById<TextView>(R.id.tv_temp).text = "${now?.temp}°"
        view.findViewById<TextView>(R.id.tv_weather).text = "${now?.text} ${now?.windDir} 湿度${now?.humidity}%"
        view.findViewById<TextView>(R.id.tv_aqi).text = "空气质量 ${hfAQI?.aqi} ${hfAQI?.category}"
        val trend = view.findViewById<LinearLayout>(R.id.ll_trend)
        val list = view.findViewById<LinearLayout>(R.id.ll_list)
        // Both containers are emptied first, so repeated loads replace the day rows instead of
        // stacking them.
        trend.removeAllViews()
        list.removeAllViews()
        for (day in hfData?.daily.orEmpty()) {
            // Zero width with weight 1 gives each day an equal share of ll_trend. With 7 days,
            // each column takes one seventh.
            val column = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            trend.addView(dayText(trend, "${day.date}\n${day.tempMax}°\n${day.textDay}\n${day.tempMin}°"), column)
            list.addView(dayText(list, "${day.date}  ${day.textDay}  ${day.tempMin}~${day.tempMax}°"))
        }
        val aqi = hfAQI
        // Six parameters in a fixed order. A missing value shows as an empty string, and no hf AQI
        // at all gives an empty grid.
        mData = if (aqi == null) ArrayList() else arrayListOf(
            QualityParameterBean("PM2.5", aqi.pm2p5 ?: "", "μg/m³"),
            QualityParameterBean("PM10", aqi.pm10 ?: "", "μg/m³"),
            QualityParameterBean("NO2", aqi.no2 ?: "", "μg/m³"),
            QualityParameterBean("SO2", aqi.so2 ?: "", "μg/m³"),
            QualityParameterBean("CO", aqi.co ?: "", "mg/m³"),
            QualityParameterBean("O3", aqi.o3 ?: "", "μg/m³")
        )
        parameterAdapter.setNewInstance(mData)
    }

    private fun dayText(parent: LinearLayout, text: String): TextView {
        // Inflated against the parent so the item gets LinearLayout params, but not attached; the
        // caller's addView attaches it.
        val item = layoutInflater.inflate(R.layout.item_text, parent, false) as TextView
        item.text = text
        return item
    }

    /** Shows the forecast as a trend. */
    fun setQS() = showForecast(true)

    /** Shows the forecast as a list. */
    fun setLB() = showForecast(false)

    /**
     * Visibility and tab selection are set together, so exactly one forecast view is shown and
     * exactly one tab is selected.
     */
    private fun showForecast(trend: Boolean) {
        val view = requireView()
        view.findViewById<View>(R.id.ll_trend).visibility = if (trend) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.ll_list).visibility = if (trend) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.tv_qs).isSelected = trend
        view.findViewById<View>(R.id.tv_lb).isSelected = !trend
    }
}
