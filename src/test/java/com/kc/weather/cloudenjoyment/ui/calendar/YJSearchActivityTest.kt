/*
 * Checks the yi/ji term search grid and the page of days each term opens. The first test reads the
 * grid's adapter: rows of view type 1 are category titles that span all 3 columns, the tabs move
 * the underline between yi and ji, and a tapped term starts YJDetailActivity with type and content
 * extras. The second test works out with the lunar library which of the next 90 days list the term
 * in their yi (type 1) or ji (type 2) entries, and compares that with the rows the detail page
 * shows.
 */
package com.kc.weather.cloudenjoyment.ui.calendar

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kc.weather.cloudenjoyment.R
import com.nlf.calendar.Solar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class YJSearchActivityTest {
    @Test
    fun gridShowsCategoriesAndATappedTermOpensItsDays() {
        val search = Robolectric.buildActivity(YJSearchActivity::class.java).setup().get()
        val grid = search.findViewById<RecyclerView>(R.id.rv_yj)
        // Positions with view type 1 are category headers; their text comes from dataList at the
        // same position.
        val titles = (0 until grid.adapter!!.itemCount).filter { grid.adapter!!.getItemViewType(it) == 1 }
        assertEquals(listOf("热门", "婚姻", "生活", "工商", "建筑", "祭祀"), titles.map { search.dataList[it].text })
        val spans = (grid.layoutManager as GridLayoutManager).spanSizeLookup
        // A header fills all 3 spans, while position 1, the first term after the first header,
        // takes a single span.
        assertTrue(titles.all { spans.getSpanSize(it) == 3 } && spans.getSpanSize(1) == 1)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.view_yi).visibility)
        assertEquals(View.INVISIBLE, search.findViewById<View>(R.id.view_ji).visibility)

        search.findViewById<LinearLayout>(R.id.ll_title_ji).performClick()
        assertEquals(View.INVISIBLE, search.findViewById<View>(R.id.view_yi).visibility)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.view_ji).visibility)
        // Position 1 is the first term under the first header. The ji tab was chosen, so the tap
        // sends type 2.
        val term = grid.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals("嫁娶", term.text)
        term.performClick()
        val detail = shadowOf(search).nextStartedActivity
        assertEquals(YJDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(2, detail.getIntExtra("type", 0))
        assertEquals("嫁娶", detail.getStringExtra("content"))
    }

    @Test
    fun detailListsTheComingDaysWhoseYiOrJiHoldsTheTerm() {
        for (type in 1..2) {
            val intent = Intent(RuntimeEnvironment.getApplication(), YJDetailActivity::class.java).putExtra("type", type).putExtra("content", "出行")
            val detail = Robolectric.buildActivity(YJDetailActivity::class.java, intent).setup().get()
            val day = Calendar.getInstance()
            // The day starts at today and moves forward by one day per step, 90 days in all,
            // keeping only dates that hold the term.
            val expected = (0 until 90).mapNotNull {
                val lunar = Solar.fromYmd(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)).lunar
                val hit = if ((if (type == 1) lunar.dayYi else lunar.dayJi).contains("出行")) "${lunar.solar.year}年${lunar.solar.month}月${lunar.solar.day}日" else null
                day.add(Calendar.DAY_OF_MONTH, 1)
                hit
            }
            val content = detail.findViewById<LinearLayout>(R.id.ll_content)
            // An empty list would let the equality pass trivially, so at least one matching day is
            // required.
            assertTrue(expected.isNotEmpty())
            // Each row's text starts with the date and has a space after it, so split(" ")[0]
            // leaves only the date.
            assertEquals(expected, (0 until content.childCount).map { (content.getChildAt(it) as TextView).text.split(" ")[0] })
        }
    }
}
