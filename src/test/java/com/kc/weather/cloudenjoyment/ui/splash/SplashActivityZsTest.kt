package com.kc.weather.cloudenjoyment.ui.splash

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.widget.TextView
import com.kc.weather.cloudenjoyment.Api
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.app.YXMyApplication
import com.kc.weather.cloudenjoyment.ui.MainActivity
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityZsTest {
    private val app get() = RuntimeEnvironment.getApplication() as YXMyApplication

    @Before
    fun setUp() {
        Api.up()
    }

    private fun start(): SplashActivityZs {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivityZs::class.java, intent).setup().get()
    }

    private fun answerPermissions(activity: Activity, vararg grants: Int) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants)
    }

    @Test
    fun firstStartAgreesThenAsksPermissionsAndOpensMain() {
        val splash = start()
        val consent = ShadowDialog.getLatestDialog()
        consent.findViewById<TextView>(R.id.tv_agree).performClick()
        answerPermissions(splash, 0)
        answerPermissions(splash, 0, 0)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("splash", next.getStringExtra("tag"))
        assertEquals(1, next.getIntExtra("fromTag", 0))
        assertTrue(splash.isFinishing)
    }
}
