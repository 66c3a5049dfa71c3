/*
 * Robolectric test that starts MainActivity with an "index" extra. It checks which of the home and
 * calendar fragments is hidden, and that toTwo switches to the calendar.
 */
package com.kc.weather.cloudenjoyment.ui

import android.content.Intent
import com.kc.weather.cloudenjoyment.Api
import com.kc.weather.cloudenjoyment.ui.calendar.CalendarFragment
import com.kc.weather.cloudenjoyment.ui.home.YXHomeCityWeatherFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun main(index: Int): MainActivity {
        // Starts the local API server on port 18080 before the activity starts. Later calls reuse
        // the running server.
        Api.up()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("index", index)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * single() fails the test unless exactly one fragment of that type exists.
     */
    private inline fun <reified T> MainActivity.tab() = supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun indexPicksTheTabAndToTwoShowsTheCalendar() {
        val home = main(0)
        assertFalse(home.tab<YXHomeCityWeatherFragment>().isHidden)
        assertTrue(home.tab<CalendarFragment>().isHidden)
        home.toTwo()
        // Queued main-looper work is run before the switch is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(home.tab<YXHomeCityWeatherFragment>().isHidden)
        assertFalse(home.tab<CalendarFragment>().isHidden)

        // A second activity, started with index 1, must open on the calendar tab.
        val calendar = main(1)
        assertTrue(calendar.tab<YXHomeCityWeatherFragment>().isHidden)
        assertFalse(calendar.tab<CalendarFragment>().isHidden)
    }
}
