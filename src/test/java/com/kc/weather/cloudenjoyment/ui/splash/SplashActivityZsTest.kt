/*
 * Drives SplashActivityZs through the agreement dialog, the permission requests and the hand-off
 * to MainActivity, for different channels and stored states. start() writes the CHANNEL meta-data
 * and clears recorded starts before each launch, so nextStartedActivity only sees that launch.
 * answerPermissions replays the result the system would send, and openedMain idles past the splash
 * delay and reports whether MainActivity started and the splash finished. Tests set the agreement
 * in AgreementStore and timestamps and URLs in YXMmkvUtil before launching to choose each case.
 */
package com.kc.weather.cloudenjoyment.ui.splash

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.widget.TextView
import com.kc.weather.cloudenjoyment.Api
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.app.YXMyApplication
import com.kc.weather.cloudenjoyment.ui.MainActivity
import com.kc.weather.cloudenjoyment.ui.wb.YXWebActivity
import com.kc.weather.cloudenjoyment.util.YXMmkvUtil
import com.talrevo.base.YSky
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import vendor.privacy.agreement.state.storage.AgreementStore
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityZsTest {
    private val app get() = RuntimeEnvironment.getApplication() as YXMyApplication

    @Before
    fun setUp() {
        Api.up()
    }

    private fun start(channel: String = "official"): SplashActivityZs {
        // Writes the channel into the package's meta-data so the app reads it as given; "official"
        // is used unless a test passes another.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData.putString("CHANNEL", channel)
        shadowOf(app).clearNextStartedActivities()
        // Launches with the package's own launcher intent, as a tap on the app icon would.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivityZs::class.java, intent).setup().get()
    }

    /**
     * Taps agree on the latest dialog, which must be the agreement dialog.
     */
    private fun agree() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_agree).performClick()

    /**
     * Answers the permission request once its explanation shows, as the system does, which also
     * ends the activity's pending request; returns the explanation.
     */
    private fun answerPermissions(activity: Activity, grant: Int): CharSequence {
        // Idles 600 ms so that the explanation dialog and the permission request have both
        // appeared.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        val explanation = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_permission_content).text
        val request = shadowOf(activity).lastRequestedPermission
        // Builds the result in the extras layout that Activity reads for permission results, with
        // the same grant value for every permission in the request.
        val result = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { grant })
        // The "@android:requestPermissions:" key routes the result to the activity's permission
        // callback, which ends the pending request.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, result)
        return explanation
    }

    private fun openedMain(splash: Activity): Boolean {
        ShadowLooper.idleMainLooper()
        // Idles 3 seconds to cover the splash delay before MainActivity is started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // A null start means nothing was launched, so the method answers false.
        val next = shadowOf(app).nextStartedActivity ?: return false
        return next.component!!.className == MainActivity::class.java.name && splash.isFinishing
    }

    @Test
    fun firstStartAgreesThenAsksPermissionsAndOpensMain() {
        val splash = start()
        agree()
        assertTrue(AgreementStore.isAgreed())
        // Phone permission is asked for first, then storage; refusing storage still lets the
        // splash go on to MainActivity.
        assertEquals(app.getString(R.string.permission_phone), answerPermissions(splash, PackageManager.PERMISSION_GRANTED))
        assertEquals(app.getString(R.string.permission_storage), answerPermissions(splash, PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The main intent carries tag "splash", index 0 and fromTag 1.
        assertEquals("splash", next.getStringExtra("tag"))
        assertEquals(0, next.getIntExtra("index", -1))
        assertEquals(1, next.getIntExtra("fromTag", 0))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterStartSkipsDialogAndBackKeyIsIgnored() {
        AgreementStore.setAgreed(true)
        val splash = start()
        assertNull(ShadowDialog.getLatestDialog())
        // onKeyDown returns true for back, so the key is consumed and the splash keeps running.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(splash.isFinishing)
    }

    @Test
    fun declineClosesSplash() {
        val splash = start()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_disagree).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(AgreementStore.isAgreed())
        // Declining starts nothing, so openedMain returns false.
        assertFalse(openedMain(splash))
    }

    @Test
    fun agreementLinksOpenStoredUrls() {
        start()
        // The agreement URLs are stored asynchronously, so this waits up to about 5 seconds for
        // the last key to appear.
        for (i in 0 until 50) if (YXMmkvUtil.getString("detailed_list_agreement", null) == null) Thread.sleep(100)
        val expected = mapOf(
            "privacy_agreement" to "privacy", "user_agreement" to "user",
            "sdk_list_agreement" to "sdk-list", "detailed_list_agreement" to "detailed-list"
        )
        // Each key stores an address built from its page name in the same pattern.
        expected.forEach { (key, page) -> assertEquals("https://agreement.example/$page.html", YXMmkvUtil.getString(key, null)) }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_sdk_list_agreement).performClick()
        val web = shadowOf(app).nextStartedActivity
        assertEquals(YXWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://agreement.example/sdk-list.html", web.getStringExtra("url"))
        // Tapping a link records agreementDialogIsClick as true.
        assertTrue(YXMmkvUtil.getBoolean("agreementDialogIsClick"))
    }

    @Test
    fun channelsDecideWhereConfigIsRequestedAndWhetherPermissionsAreAsked() {
        // The counter is compared with its value at the start, so counts left from earlier work
        // don't matter.
        val before = YSky.configRequests
        val lm = start("lm_store")
        ShadowLooper.idleMainLooper()
        // For lm_store, config is requested once right at launch, and agreeing adds no request.
        assertEquals(before + 1, YSky.configRequests)
        agree()
        assertEquals(before + 1, YSky.configRequests)
        answerPermissions(lm, PackageManager.PERMISSION_GRANTED)
        // Two answers are needed, one for each permission request.
        answerPermissions(lm, PackageManager.PERMISSION_GRANTED)
        assertTrue(openedMain(lm))

        // Clears the agreement so the second launch shows the dialog again.
        AgreementStore.setAgreed(false)
        val vivo = start("vivo_store")
        // For vivo_store, nothing is requested at launch; the request comes only after agree, and
        // no permission is asked for.
        assertEquals(before + 1, YSky.configRequests)
        agree()
        assertEquals(before + 2, YSky.configRequests)
        assertNull(shadowOf(vivo).lastRequestedPermission)
        assertTrue(openedMain(vivo))
    }

    @Test
    fun permissionsAreAskedAgainOnlyAfter48Hours() {
        AgreementStore.setAgreed(true)
        // 47 hours (47 × 3,600,000 ms) is inside the 48-hour window, so no permission request is
        // made.
        YXMmkvUtil.setLong("permission", System.currentTimeMillis() - 47 * 3600_000L)
        val recent = start()
        assertNull(shadowOf(recent).lastRequestedPermission)
        assertTrue(openedMain(recent))

        // At 49 hours the window has passed, so both permissions are asked for again before
        // MainActivity opens.
        YXMmkvUtil.setLong("permission", System.currentTimeMillis() - 49 * 3600_000L)
        val old = start()
        answerPermissions(old, PackageManager.PERMISSION_GRANTED)
        answerPermissions(old, PackageManager.PERMISSION_GRANTED)
        assertTrue(openedMain(old))
    }
}
