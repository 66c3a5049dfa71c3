/*
 * Checks the unregister flow on YXProtectActivity. The first tap shows the dialog with the tip
 * text, and cancel closes it with the stored star position and the agreement left in place. A
 * second tap shows the same dialog instance again, and sure clears both values and finishes the
 * page.
 */
package com.kc.weather.cloudenjoyment.ui.mine

import android.view.View
import android.widget.TextView
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.util.YXMmkvUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import vendor.privacy.agreement.state.storage.AgreementStore
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class YXProtectActivityTest {
    @Test
    fun unregisterAsksOnceAndOnlySureRemovesTheData() {
        // Stored values are set first so the test can see which choice removes them.
        AgreementStore.setAgreed(true)
        YXMmkvUtil.set("star_position", 5)
        val page = Robolectric.buildActivity(YXProtectActivity::class.java).setup().get()
        val entry = page.findViewById<TextView>(R.id.tv_unregister)
        entry.performClick()
        val dialog = page.unRegistAccountDialog!!
        assertTrue(dialog.isShowing)
        assertEquals(page.getString(R.string.unregister_tip), dialog.findViewById<TextView>(R.id.tv_content).text)
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(dialog.isShowing)
        // Cancel leaves stored data untouched.
        assertEquals(5, YXMmkvUtil.getInt("star_position"))
        assertTrue(AgreementStore.isAgreed())

        // Lets work posted by the dismissal run before the entry is tapped again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        entry.performClick()
        // The activity keeps its dialog, so the second tap shows the same instance instead of
        // building a new one.
        assertSame(dialog, page.unRegistAccountDialog)
        assertSame(dialog, ShadowDialog.getLatestDialog())
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        // After sure, getInt reads 0 for the removed key and the agreement flag is false.
        assertEquals(0, YXMmkvUtil.getInt("star_position"))
        assertFalse(AgreementStore.isAgreed())
        assertTrue(page.isFinishing)
    }
}
