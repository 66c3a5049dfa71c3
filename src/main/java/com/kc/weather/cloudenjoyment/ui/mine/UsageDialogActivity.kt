/*
 * Shows a full-width, bottom-anchored screen whose image runs a frame animation until the activity
 * is destroyed.
 */
package com.kc.weather.cloudenjoyment.ui.mine

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.kc.weather.cloudenjoyment.R

class UsageDialogActivity : AppCompatActivity() {

    var drawable: AnimationDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_usage_dialog)
        // MATCH_PARENT width with WRAP_CONTENT height makes the window span the screen but only as
        // tall as its layout.
        window.setGravity(Gravity.BOTTOM)
        var params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        // The cast throws if the image's drawable is not an AnimationDrawable.
        drawable = findViewById<ImageView>(R.id.iv_usage_anim).drawable as AnimationDrawable
        drawable?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the animation only if it is still running when the screen closes.
        if (drawable != null && drawable!!.isRunning) {
            drawable!!.stop()
        }
    }
}
