/*
 * Robolectric tests of AlmanacActivity. Each test opens it on a day given as the "time" int array
 * (year, 1-based month, day), or on today when no day is given. assertDay checks every almanac
 * field against the lunar-calendar library's values for that date. Other checks cover day
 * stepping, the date dialog, the hour and search pages, the year numerals and the fortune links.
 */
package com.kc.weather.cloudenjoyment.ui.calendar

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.view.FlowLayout
import com.nlf.calendar.Solar
import org.junit.Assert.assertEquals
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
class AlmanacActivityTest {
    private fun open(vararg time: Int): AlmanacActivity {
        val extras = Bundle()
        // With no values the "time" extra is left out entirely, which is the today case.
        if (time.isNotEmpty()) extras.putIntArray("time", time)
        val intent = Intent(RuntimeEnvironment.getApplication(), AlmanacActivity::class.java).putExtras(extras)
        return Robolectric.buildActivity(AlmanacActivity::class.java, intent).setup().get()
    }

    private fun AlmanacActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Reads each FlowLayout child as a TextView in order, so both order and count must match the
     * library's list.
     */
    private fun AlmanacActivity.tags(id: Int) = findViewById<FlowLayout>(id).let { flow -> (0 until flow.childCount).map { (flow.getChildAt(it) as TextView).text.toString() } }
    private fun AlmanacActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Moves the main looper forward one second, so work the click delayed has run before
        // anything is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun assertDay(almanac: AlmanacActivity, y: Int, m: Int, d: Int) {
        val lunar = Solar.fromYmd(y, m, d).lunar
        // Expected values come from the same library for the same date, so these checks test how
        // the activity shows the fields, not the calendar arithmetic.
        assertEquals("${y}年${m}月${d}日", almanac.text(R.id.tv_title))
        assertEquals(lunar.monthInChinese + "月" + lunar.dayInChinese, almanac.text(R.id.tv_lunarDay))
        assertEquals("${lunar.yearInGanZhi}年 ${lunar.monthInGanZhi}月 ${lunar.dayInGanZhi}日【属${lunar.yearShengXiao}】周${lunar.weekInChinese}",
            almanac.text(R.id.tv_ganzhi_sx_week).substringBefore(" 第"))
        assertEquals(lunar.dayYi, almanac.tags(R.id.fl_yi_text))
        assertEquals(lunar.dayJi, almanac.tags(R.id.fl_ji_text))
        assertEquals(lunar.dayJiShen, almanac.tags(R.id.fl_jishenyiqu))
        assertEquals(lunar.dayXiongSha, almanac.tags(R.id.fl_xiongshenyiji))
        assertEquals(lunar.dayNaYin, almanac.text(R.id.tv_wuxing))
        assertEquals("冲${lunar.dayChongShengXiao} 煞${lunar.daySha}", almanac.text(R.id.tv_chongsha))
        assertEquals(lunar.dayTianShen, almanac.text(R.id.tv_zhishen))
        assertEquals(lunar.xiu + lunar.zheng + lunar.animal, almanac.text(R.id.tv_xingxiu))
        assertEquals(lunar.pengZuGan + lunar.pengZuZhi, almanac.text(R.id.tv_pengzu))
        assertEquals(lunar.dayPositionTai, almanac.text(R.id.tv_jinritaishen))
        assertEquals(lunar.zhiXing + "日", almanac.text(R.id.tv_jianchu))
        // The hour list must hold the twelve earthly branches starting from 子, and its strip must
        // show 12 items.
        assertEquals(listOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"), almanac.mData.map { it.branch })
        assertEquals(12, almanac.findViewById<RecyclerView>(R.id.rcv_time_yj).adapter!!.itemCount)
    }

    @Test
    fun almanacShowsTheGivenDayAndOpensHoursAndSearch() {
        val almanac = open(2024, 3, 1)
        assertDay(almanac, 2024, 3, 1)
        // 2024 maps to 4721, an offset of 2697. The other test matches this: 2004 gives 4701 and
        // 2013 gives 4710.
        assertEquals("黄帝纪元四千七百二十一年", almanac.text(R.id.tv_hd_year))
        // The first hour, 子, covers 23:00-00:59.
        assertEquals("23:00-00:59", almanac.mData[0].timeSlot)

        almanac.click(R.id.ll_hour_yj)
        val hours = shadowOf(almanac).nextStartedActivity
        assertEquals(HourYJDetailActivity::class.java.name, hours.component!!.className)
        // The started intent is reused to build the hour page, which must show 12 rows.
        val detail = Robolectric.buildActivity(HourYJDetailActivity::class.java, hours).setup().get()
        assertEquals(12, detail.findViewById<LinearLayout>(R.id.ll_content).childCount)
        val strip = almanac.findViewById<RecyclerView>(R.id.rcv_time_yj)
        // A lone ACTION_UP on the strip must also open the hour page.
        strip.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(HourYJDetailActivity::class.java.name, shadowOf(almanac).nextStartedActivity.component!!.className)

        almanac.click(R.id.tv_jr_search)
        assertEquals(YJSearchActivity::class.java.name, shadowOf(almanac).nextStartedActivity.component!!.className)

        almanac.click(R.id.tv_title)
        val dialog = ShadowDialog.getLatestDialog()
        // DatePicker months are zero-based, so (2023, 6, 9) is 9 July 2023, which assertDay checks
        // as month 7.
        dialog.findViewById<DatePicker>(R.id.dp_date).updateDate(2023, 6, 9)
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        assertDay(almanac, 2023, 7, 9)
        almanac.click(R.id.tv_title)
        // tv_today returns to the current date; only the title is checked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_today).performClick()
        val now = Calendar.getInstance()
        assertEquals("${now.get(Calendar.YEAR)}年${now.get(Calendar.MONTH) + 1}月${now.get(Calendar.DAY_OF_MONTH)}日", almanac.text(R.id.tv_title))
    }

    @Test
    fun dayStepsCrossMonthAndYearEndsAndRefillTheLists() {
        val leap = open(2024, 3, 1)
        // One step back from 1 March 2024 must land on 29 February, since 2024 is a leap year.
        leap.click(R.id.iv_left)
        assertDay(leap, 2024, 2, 29)
        val yearEnd = open(2024, 12, 31)
        // One step forward from 31 December crosses into 2025. The second step checks that
        // stepping still works after the year change.
        yearEnd.click(R.id.iv_right)
        assertDay(yearEnd, 2025, 1, 1)
        yearEnd.click(R.id.iv_right)
        assertDay(yearEnd, 2025, 1, 2)
    }

    @Test
    fun yearNumeralsAndTodayWithoutTime() {
        // 4701 checks a single 零 for an inner zero, and 4710 checks that a trailing zero adds
        // nothing.
        assertEquals("黄帝纪元四千七百零一年", open(2004, 6, 1).text(R.id.tv_hd_year))
        assertEquals("黄帝纪元四千七百一十年", open(2013, 6, 1).text(R.id.tv_hd_year))
        val now = Calendar.getInstance()
        assertDay(open(), now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun fortuneEntriesOpenTheirPages() {
        val almanac = open(2024, 3, 1)
        // Maps each entry's view id to its expected page title. Some titles are shared by two
        // entries.
        val entries = mapOf(
            R.id.iv_ljcs to "热门测算", R.id.ll_zgjm to "袁天罡批命", R.id.ll_cy to "八字姻缘", R.id.ll_xmpm to "紫微斗数论命书",
            R.id.ll_zyyg to "鬼谷子百数推命", R.id.ll_zyqm to "八字起名", R.id.ll_xzpd to "紫微斗数排盘", R.id.ll_syxp to "事业详批",
            R.id.ll_sss to "三生石", R.id.iv_zwmgxp to "紫微斗数排盘", R.id.iv_aisxyjy to "鬼谷子百数推命", R.id.iv_qcsqq to "浅草寺求签",
            R.id.iv_lapd to "八字姻缘"
        )
        for ((id, title) in entries) {
            almanac.click(id)
            // Each click starts exactly one page, and nextStartedActivity takes that intent off
            // the queue.
            val page = shadowOf(almanac).nextStartedActivity
            assertEquals(title, page.getStringExtra("title"))
            // The URL's last segment, cut at '=', must be "index?channel", meaning the URL path
            // ends in index with a channel query parameter.
            assertEquals("index?channel", page.getStringExtra("url")!!.substringAfterLast('/').substringBefore('='))
        }
    }
}
