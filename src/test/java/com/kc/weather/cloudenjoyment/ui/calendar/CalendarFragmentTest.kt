/*
 * Drives the calendar tab of MainActivity under Robolectric and checks that the selected date, the
 * header texts and the today icon stay in step through day taps, month paging, the date dialog and
 * the today button. It also checks that the star sign card and the fortune entries start the
 * expected activities with the expected extras. setUp opens MainActivity on tab index 1 and keeps
 * the single CalendarFragment, and every helper reads views from that fragment's view.
 * assertSelected is the shared check: it compares the fragment's mYear, mMonth and mDay with the
 * title, lunar and ganzhi lines, which it works out separately with the lunar library, and with
 * the today icon's visibility.
 */
package com.kc.weather.cloudenjoyment.ui.calendar

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kc.weather.cloudenjoyment.Api
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.calendarcore.weiget.CalendarView
import com.kc.weather.cloudenjoyment.ui.MainActivity
import com.kc.weather.cloudenjoyment.ui.wb.YXWebActivity
import com.kc.weather.cloudenjoyment.util.YXMmkvUtil
import com.nlf.calendar.Solar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CalendarFragmentTest {
    private lateinit var main: MainActivity
    private lateinit var fragment: CalendarFragment
    private val now = Calendar.getInstance()
    /**
     * Today as {year, month 1-12, day}. Calendar.MONTH is 0-based, so March reads 2 and is stored
     * here as 3.
     */
    private val today = intArrayOf(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))

    @Before
    fun setUp() {
        Api.up()
        // The "index" extra of 1 makes MainActivity open on the calendar tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("index", 1)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Lets main-looper work posted within 200 ms run, so the fragment is attached before it is
        // looked up. single() throws if there is no CalendarFragment or more than one.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        fragment = main.supportFragmentManager.fragments.filterIsInstance<CalendarFragment>().single()
    }

    /**
     * T is inferred at each call site; a view of another type fails with a ClassCastException
     * where the result is used.
     */
    private fun <T : View> view(id: Int): T = fragment.requireView().findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private val calendarView get() = view<CalendarView>(R.id.calendarView)

    private fun tapDay(day: Int) {
        // Finds the page that is showing by its tag, which equals its pager position.
        val page = calendarView.findViewWithTag<ViewGroup>(calendarView.currentItem)
        // Flattens the page's rows into one list of day cells, each a TextView.
        val cells = (0 until page.childCount).flatMap { row -> (page.getChildAt(row) as ViewGroup).let { r -> (0 until r.childCount).map { r.getChildAt(it) as TextView } } }
        // A cell's text begins with the day number and a newline, so "1\n" does not match the
        // 12th. first() takes the earliest match. It is only called with 1 or 2, which come before
        // the next month's leading days, and it throws if no cell matches.
        cells.first { it.text.startsWith("$day\n") }.performClick()
    }

    private fun assertSelected(y: Int, m: Int, d: Int) {
        assertArrayEquals(intArrayOf(y, m, d), intArrayOf(fragment.mYear, fragment.mMonth, fragment.mDay))
        assertEquals("${y}年${m}月", text(R.id.tv_title))
        val lunar = Solar.fromYmd(y, m, d).lunar
        assertEquals(lunar.monthInChinese + "月" + lunar.dayInChinese, text(R.id.tv_lunarDay))
        assertEquals("${lunar.yearInGanZhi}年 ${lunar.dayInGanZhi}日[属${lunar.yearShengXiao}]", text(R.id.tv_attributes))
        val isToday = intArrayOf(y, m, d).contentEquals(today)
        // The today icon is hidden only when the selected date equals today.
        assertEquals(if (isToday) View.GONE else View.VISIBLE, view<ImageView>(R.id.iv_today).visibility)
    }

    @Test
    fun monthOpensOnTodayAndATappedDayFillsTheHeader() {
        assertSelected(today[0], today[1], today[2])
        // Picks day 2 when today is the 1st, so that the tap always moves the selection.
        val other = if (today[2] == 1) 2 else 1
        tapDay(other)
        assertSelected(today[0], today[1], other)
        view<View>(R.id.iv_today).performClick()
        assertSelected(today[0], today[1], today[2])
        // The lunar day row starts AlmanacActivity and passes the selected date as an int array in
        // the "time" extra.
        view<LinearLayout>(R.id.ll_lunarDay).performClick()
        val almanac = shadowOf(main).nextStartedActivity
        assertEquals(AlmanacActivity::class.java.name, almanac.component!!.className)
        assertArrayEquals(today, almanac.getIntArrayExtra("time"))
    }

    @Test
    fun pagingSelectsFirstDayForwardLastDayBackAndTodayInTodaysMonth() {
        val page = calendarView.currentItem
        calendarView.currentItem = page + 1
        // Starts from the 1st so that adding a month can't overflow; from December 2024 this gives
        // January 2025.
        val next = Calendar.getInstance().apply { set(today[0], today[1] - 1, 1); add(Calendar.MONTH, 1) }
        // Paging forward selects the 1st of the new month.
        assertSelected(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, 1)
        // Returning to today's page selects today rather than the 1st.
        calendarView.currentItem = page
        assertSelected(today[0], today[1], today[2])
        calendarView.currentItem = page - 1
        val previous = Calendar.getInstance().apply { set(today[0], today[1] - 1, 1); add(Calendar.MONTH, -1) }
        // For example, if today falls in March 2024, previous is February 2024 and last is 29,
        // which is the day paging backward selects.
        val last = previous.getActualMaximum(Calendar.DAY_OF_MONTH)
        assertSelected(previous.get(Calendar.YEAR), previous.get(Calendar.MONTH) + 1, last)
    }

    @Test
    fun dateDialogSelectsItsDateAndPagingGoesOnFromIt() {
        view<TextView>(R.id.tv_title).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val picker = dialog.findViewById<DatePicker>(R.id.dp_date)
        assertArrayEquals(today, intArrayOf(picker.year, picker.month + 1, picker.dayOfMonth))
        // DatePicker months are 0-based, so 1 means February, and assertSelected expects month 2.
        picker.updateDate(2025, 1, 14)
        dialog.findViewById<TextView>(R.id.tv_sure).performClick()
        assertSelected(2025, 2, 14)
        // 14 February 2025 is a Friday in week 7 of the year.
        assertEquals("第7周 星期五 宜忌", text(R.id.tv_week))
        ShadowLooper.idleMainLooper()
        // After the looper idles, the fragment's dialog flag is cleared, so the next page change
        // is handled as ordinary paging.
        assertTrue(!fragment.isClickOrDialog)
        calendarView.currentItem = calendarView.currentItem + 1
        // Paging forward from the dialog's date moves to March 2025 and selects the 1st.
        assertSelected(2025, 3, 1)

        view<TextView>(R.id.tv_title).performClick()
        // The dialog's today button brings the selection back to today.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_today).performClick()
        assertSelected(today[0], today[1], today[2])
    }

    @Test
    fun starCardShowsTheStoredSignAndTheChosenOneOnReturn() {
        // No star_position is set in this test, so the card shows the sign it starts with.
        assertEquals("双子座", text(R.id.star_sign_name))
        assertEquals("5.21-6.21", text(R.id.star_sign_time))
        view<TextView>(R.id.tv_star_setting).performClick()
        // The settings link uses startActivityForResult, so the shadow records the request
        // together with its intent.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(StarSelectActivity::class.java.name, request.intent.component!!.className)
        val select = Robolectric.buildActivity(StarSelectActivity::class.java, request.intent).setup().get()
        // Tapping the fifth row (index 4) stores star_position 5 and sets RESULT_OK.
        select.findViewById<LinearLayout>(R.id.ll_content).getChildAt(4).performClick()
        assertEquals(5, YXMmkvUtil.getInt("star_position"))
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        // Robolectric does not route results between activities, so the result is handed to main
        // by hand; the fragment then shows the newly stored sign.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals("狮子座", text(R.id.star_sign_name))
    }

    @Test
    fun fortuneEntriesOpenTheirPages() {
        // "a to b to c" groups as (a to b) to c, so each key is a Pair of view id and path
        // segment, and each value is the page title.
        val entries = mapOf(
            R.id.ll_sm to "yishengbazixiangpi" to "一生八字", R.id.ll_ys to "mllhunianyuncheng" to "虎年运程",
            R.id.ll_hh to "liuyaoshengua" to "六爻神卦", R.id.ll_hy to "zhengyuanbanlv" to "正缘伴侣画像",
            R.id.ll_bzcy to "qiancaosi" to "浅草寺", R.id.ll_xmfx to "xingmingxiangpi" to "姓名详批",
            R.id.ll_hdxq to "huangdaxian" to "黄大仙签", R.id.ll_zy to "jingpinxingzuonianyun" to "星座年运"
        )
        for ((entry, title) in entries) {
            view<View>(entry.first).performClick()
            val page = shadowOf(main).nextStartedActivity
            // Each entry's url extra puts its own path segment before "/index", followed by the
            // channel query.
            assertEquals("https://cs.fortune.example/${entry.second}/index?channel=YOUR_CHANNEL_ID", page.getStringExtra("url"))
            assertEquals(title, page.getStringExtra("title"))
        }
        // The web page is built directly from url and title extras, apart from the entries above.
        val web = Robolectric.buildActivity(YXWebActivity::class.java, Intent(main, YXWebActivity::class.java)
            .putExtra("url", "https://cs.fortune.example/qiancaosi/index").putExtra("title", "浅草寺")).setup().get()
        assertEquals("浅草寺", web.findViewById<TextView>(R.id.tv_title).text)
        // The WebView shadow's lastLoadedUrl shows that the url extra was loaded unchanged.
        assertEquals("https://cs.fortune.example/qiancaosi/index", shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
        // The back icon finishes the web activity.
        web.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(web.isFinishing)
    }
}
