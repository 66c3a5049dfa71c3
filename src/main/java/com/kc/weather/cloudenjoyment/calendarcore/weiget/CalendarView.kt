/*
 * Builds a ViewPager of month grids, creating each page fresh from a weekday header row and six
 * Sunday-first rows of seven day cells. The selected date is kept as a [year, month, day] array
 * that setSelectedDate, selectDate and scrollToToday change. Pages only redraw through refresh,
 * which selectDate calls itself. Swipes report the new page's [year, month] to
 * OnPagerChangeListener, and a tap on a day cell sends its CalendarDay to OnSingleChooseListener.
 */
package com.kc.weather.cloudenjoyment.calendarcore.weiget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import calendarlib.calendarview.ui.base.calendar.bean.CalendarDay
import calendarlib.calendarview.ui.base.calendar.listener.OnPagerChangeListener
import calendarlib.calendarview.ui.base.calendar.listener.OnSingleChooseListener
import calendarlib.calendarview.ui.base.calendar.utils.CalendarUtil
import calendarlib.calendarview.ui.base.calendar.utils.LunarDateFormatter
import com.kc.weather.cloudenjoyment.R
import java.util.Calendar

/**
 * Month pages of day cells (solar and lunar day). Page position p is the month
 * (START_YEAR + p / 12, p % 12 + 1), so positions grow with the month.
 */
class CalendarView(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Held as a [year, month, day] int array and compared by content with each cell's date.
     */
    private var selected = CalendarUtil.getTodayDate()
    private var onPagerChangeListener: OnPagerChangeListener? = null
    private var onSingleChooseListener: OnSingleChooseListener? = null

    init {
        adapter = MonthAdapter()
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onPagerChangeListener?.onPagerChanged(position, dateOf(position))
            }
        })
    }

    /** "y.m": the month shown. */
    fun setYearMonth(yearMonth: String) {
        // For example, "2024.5" gives position (2024 - 1900) * 12 + 5 - 1 = 1492. A string without
        // a dot, or with non-numbers, throws.
        val parts = yearMonth.split(".").map { it.toInt() }
        setCurrentItem(positionOf(parts[0], parts[1]), false)
    }

    /** "y.m.d": the day selected. */
    fun setSelectedDate(date: String) {
        // Only stores the date; pages already built keep their old highlight until refresh is
        // called.
        selected = date.split(".").map { it.toInt() }.toIntArray()
    }

    fun refresh() = adapter!!.notifyDataSetChanged()

    /** The listener is told the page shown now, then every page change. */
    fun setOnPagerChangeListener(listener: OnPagerChangeListener) {
        onPagerChangeListener = listener
        // Fires at once with the current page, so the caller can show the month without waiting
        // for a swipe.
        listener.onPagerChanged(currentItem, dateOf(currentItem))
    }

    fun setOnSingleChooseListener(listener: OnSingleChooseListener) {
        onSingleChooseListener = listener
    }

    /** Selects a day and shows its month. */
    fun selectDate(year: Int, month: Int, day: Int) {
        selected = intArrayOf(year, month, day)
        setCurrentItem(positionOf(year, month), false)
        refresh()
    }

    fun scrollToToday() {
        val today = CalendarUtil.getTodayDate()
        selectDate(today[0], today[1], today[2])
    }

    /**
     * Example: March 1900 is 0 * 12 + 3 - 1 = 2, and dateOf(2) gives back [1900, 3].
     */
    private fun positionOf(year: Int, month: Int) = (year - START_YEAR) * 12 + month - 1

    private fun dateOf(position: Int) = intArrayOf(START_YEAR + position / 12, position % 12 + 1)

    private fun monthPage(position: Int): View {
        val (year, month) = dateOf(position)
        val page = LinearLayout(context)
        page.orientation = LinearLayout.VERTICAL
        page.tag = position
        page.addView(row(WEEK.map { cell(it) }))
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, 1)
        // DAY_OF_WEEK is 1 for Sunday, so the offset is the number of blank cells before day 1 in
        // a Sunday-first row.
        val offset = calendar.get(Calendar.DAY_OF_WEEK) - 1
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val today = CalendarUtil.getTodayDate()
        for (week in 0 until 6) {
            page.addView(row((0 until 7).map { column ->
                val day = week * 7 + column - offset + 1
                if (day < 1 || day > days) return@map cell("")
                val lunar = LunarDateFormatter.formatLunar(year, month, day)
                // The second line shows lunar[1], replaced by lunar[0] on 初一.
                val dayCell = cell("$day\n${if (lunar[1] == "初一") lunar[0] else lunar[1]}")
                // A selected day that is also today gets the selected style, because this branch
                // is checked first.
                if (intArrayOf(year, month, day).contentEquals(selected)) {
                    dayCell.setBackgroundColor(resources.getColor(R.color.calendar_selected, null))
                    dayCell.setTextColor(Color.WHITE)
                } else if (intArrayOf(year, month, day).contentEquals(today)) {
                    dayCell.setTextColor(resources.getColor(R.color.calendar_selected, null))
                }
                dayCell.setOnClickListener { onSingleChooseListener?.onSingleChoose(it, CalendarDay(year, month, day)) }
                dayCell
            }))
        }
        return page
    }

    private fun row(cells: List<View>): LinearLayout {
        val row = LinearLayout(context)
        // Baseline alignment is off, so two-line cells are not shifted to line up their text
        // baselines.
        row.isBaselineAligned = false
        // A width of 0 with weight 1 splits the row into equal columns.
        cells.forEach { row.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        return row
    }

    private fun cell(text: String): TextView {
        val cell = TextView(context)
        cell.text = text
        cell.gravity = Gravity.CENTER
        // A two-line minimum keeps blank and header cells as tall as day cells, which have a date
        // line and a lunar line.
        cell.minLines = 2
        return cell
    }

    private inner class MonthAdapter : PagerAdapter() {
        /**
         * 201 years of 12 months gives 2412 pages. The last page, position 2411, is 1900 + 2411 /
         * 12 = 2100, month 2411 % 12 + 1 = 12.
         */
        override fun getCount() = (END_YEAR - START_YEAR + 1) * 12

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            monthPage(position).also { container.addView(it) }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and rebuild every live page, which is
         * how refresh redraws the selection.
         */
        override fun getItemPosition(item: Any) = POSITION_NONE
    }

    companion object {
        private const val START_YEAR = 1900
        private const val END_YEAR = 2100
        private val WEEK = listOf("日", "一", "二", "三", "四", "五", "六")
    }
}
