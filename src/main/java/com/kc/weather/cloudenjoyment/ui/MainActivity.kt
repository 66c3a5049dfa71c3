/*
 * Hosts two fragments in one container, adding both once and switching between them by showing one
 * and hiding the other, so each keeps its state across tab changes. The starting tab comes from
 * the "index" extra.
 */
package com.kc.weather.cloudenjoyment.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.ui.calendar.CalendarFragment
import com.kc.weather.cloudenjoyment.ui.home.YXHomeCityWeatherFragment

/** The main screen: the weather home and the calendar as two tabs, shown and hidden. */
class MainActivity : AppCompatActivity() {
    /**
     * Order matters: position 0 is the weather home and 1 is the calendar, matching showTab and
     * toTwo.
     */
    private lateinit var tabs: List<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs = listOf(YXHomeCityWeatherFragment(), CalendarFragment())
        // An index other than 0 or 1 hides both tabs.
        val index = intent.getIntExtra("index", 0)
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, fragment ->
            transaction.add(R.id.fl_container, fragment)
            if (i != index) transaction.hide(fragment)
        }
        // commitNow applies the adds at once, before the tab listeners can call showTab.
        transaction.commitNow()
        findViewById<TextView>(R.id.tv_tab_weather).setOnClickListener { showTab(0) }
        findViewById<TextView>(R.id.tv_tab_calendar).setOnClickListener { showTab(1) }
    }

    private fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, fragment ->
            if (i == index) transaction.show(fragment) else transaction.hide(fragment)
        }
        transaction.commit()
    }

    /** Shows the second tab, the calendar. */
    fun toTwo() = showTab(1)
}
