/*
 * Opens MainActivity on tab 0 and checks the home weather view against the responses served after
 * Api.up(). It covers the city, temperature, AQI line and trend rows, the air quality pages, the
 * list/trend toggle, the air parameter detail and the calendar shortcut. It also covers a
 * pull-to-refresh after the stored city changes, and a city the server does not know. Data arrives
 * asynchronously, so the tests poll with awaitUntil before asserting.
 */
package com.kc.weather.cloudenjoyment.ui.home

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kc.weather.cloudenjoyment.Api
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.bean.QualityParameterBean
import com.kc.weather.cloudenjoyment.ui.MainActivity
import com.kc.weather.cloudenjoyment.ui.air.YXAirQualityActivity
import com.kc.weather.cloudenjoyment.ui.air.YXAirQualityDetailActivity
import com.kc.weather.cloudenjoyment.ui.calendar.CalendarFragment
import com.kc.weather.cloudenjoyment.util.YXMmkvUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class YXHomeCityWeatherFragmentTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        Api.up()
    }

    private fun open() {
        // The "index" extra of 0 opens MainActivity on the home tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("index", 0)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Up to 50 rounds of idling the main looper and sleeping 100 ms, about 5 seconds in all. On
     * timeout it returns quietly and leaves the next assertion to report the failure.
     */
    private fun awaitUntil(done: () -> Boolean) {
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        // Idles a full second after each click so that delayed posts caused by the click run
        // before anything is asserted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun homeShowsItsPlaceAndItsEntriesWork() {
        open()
        awaitUntil { text(R.id.tv_city).isNotEmpty() }
        assertEquals("北京", text(R.id.tv_city))
        assertEquals("-2°", text(R.id.tv_temp))
        assertEquals("空气质量 62 良", text(R.id.tv_aqi))
        // The trend area holds 3 rows.
        assertEquals(3, main.findViewById<LinearLayout>(R.id.ll_trend).childCount)

        click(R.id.ll_air)
        // The intent that main started is reused to build the air quality page.
        val air = Robolectric.buildActivity(YXAirQualityActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val lines = air.findViewById<LinearLayout>(R.id.ll_content).let { c -> (0 until c.childCount).map { (c.getChildAt(it) as TextView).text.toString() } }
        // Lines come in order: two current AQI readings, then tomorrow and the day after, then two
        // indices whose advice follows a newline.
        assertEquals(listOf("AQI 62 良", "AQI 58 良", "明天 AQI 55 良", "后天 AQI 80 良", "穿衣指数 寒冷\n建议穿羽绒服。", "运动指数 较不宜\n天气寒冷，宜室内运动。"), lines)

        // tv_lb shows the list and hides the trend, and tv_qs switches them back.
        click(R.id.tv_lb)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_list).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_trend).visibility)
        click(R.id.tv_qs)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_list).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_trend).visibility)

        main.findViewById<RecyclerView>(R.id.rv_air_parameter).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(YXAirQualityDetailActivity::class.java.name, detail.component!!.className)
        // The extra is compared by equals with a bean built from the same name, value and unit.
        assertEquals(QualityParameterBean("PM2.5", "38", "μg/m³"), detail.getSerializableExtra("bean"))

        // The calendar shortcut brings CalendarFragment into view, so it is no longer hidden.
        click(R.id.tv_to_calendar)
        assertFalse(main.supportFragmentManager.fragments.filterIsInstance<CalendarFragment>().single().isHidden)
    }

    @Test
    fun pullToRefreshReloadsThenEnds() {
        open()
        awaitUntil { text(R.id.tv_city).isNotEmpty() }
        // The city is stored before the refresh, so the reload asks for the new city.
        YXMmkvUtil.set("city", "上海")
        val refresh = main.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoRefresh()
        // Waits for both the new city and the end of the refresh, since either can come first.
        awaitUntil { text(R.id.tv_city) == "上海" && !refresh.isRefreshing }
        assertEquals("上海", text(R.id.tv_city))
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun unknownPlaceShowsTheServerMessageAndHomeStaysUsable() {
        // The city is stored before the page opens, so the very first load asks for a place the
        // server rejects.
        YXMmkvUtil.set("city", "火星")
        open()
        awaitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("未知的地点：火星", ShadowToast.getTextOfLatestToast())
        // The server's message shows as a toast, the city text stays empty and the toggle below
        // still responds.
        assertEquals("", text(R.id.tv_city))
        click(R.id.tv_lb)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_list).visibility)
    }
}
