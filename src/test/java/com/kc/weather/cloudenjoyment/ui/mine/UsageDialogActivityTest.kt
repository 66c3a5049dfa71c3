/*
 * Builds UsageDialogActivity and checks that its window sits at the bottom, full width and
 * wrap-content high, and that its drawable animation runs after setup and stops once the activity
 * is destroyed.
 */
package com.kc.weather.cloudenjoyment.ui.mine

import android.view.Gravity
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UsageDialogActivityTest {
    @Test
    fun opensFullWidthAtTheBottomAnimatingAndStopsOnDestroy() {
        val controller = Robolectric.buildActivity(UsageDialogActivity::class.java).setup()
        val activity = controller.get()
        val params = activity.window.attributes
        assertEquals(Gravity.BOTTOM, params.gravity)
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width)
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.height)
        assertTrue(activity.drawable!!.isRunning)
        // destroy() runs the activity through onDestroy, after which the drawable must have
        // stopped.
        controller.destroy()
        assertFalse(activity.drawable!!.isRunning)
    }
}
