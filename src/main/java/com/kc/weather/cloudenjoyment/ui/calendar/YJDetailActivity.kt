/*
 * Walks forward one day at a time from today and lists each day whose lunar 宜 or 忌 list contains
 * the given term, showing the solar date, weekday and lunar date. It checks a fixed window of DAYS
 * days, and shows only the title if no day matches.
 */
package com.kc.weather.cloudenjoyment.ui.calendar

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.util.YXDateUtils
import lib.calendar.base.base.util.helper.LunarDateFormatter
import lib.lunar.base.LunarCalendar
import java.util.Calendar

/** The coming days whose 宜 ("type" 1) or 忌 ("type" 2) list holds the term "content". */
class YJDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        // Any type other than 1 is treated as 忌.
        val type = intent.getIntExtra("type", 1)
        val term = intent.getStringExtra("content") ?: ""
        findViewById<TextView>(R.id.tv_title).text = (if (type == 1) "宜" else "忌") + term
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val content = findViewById<LinearLayout>(R.id.ll_content)
        val calendar = Calendar.getInstance()
        repeat(DAYS) {
            val lunar = LunarCalendar.fromDate(calendar.time)
            // List contains compares whole entries, so the term must equal an item exactly as
            // LunarCalendar spells it.
            if ((if (type == 1) lunar.yiList else lunar.jiList).contains(term)) {
                val y = calendar.get(Calendar.YEAR)
                val m = calendar.get(Calendar.MONTH) + 1
                val d = calendar.get(Calendar.DAY_OF_MONTH)
                val lunarDate = LunarDateFormatter.formatLunar(y, m, d)
                val item = layoutInflater.inflate(R.layout.item_text, content, false) as TextView
                item.text = "${y}年${m}月${d}日 ${YXDateUtils.getWeek(y, m, d)} ${lunarDate[0]}${lunarDate[1]}"
                content.addView(item)
            }
            // Adding to the same Calendar handles month and year rollover; for example, 31 January
            // plus one day becomes 1 February.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    companion object {
        private const val DAYS = 90
    }
}
