/*
 * Shows the privacy page, with a back button that finishes the activity and an unregister entry
 * handled by YXProtectEventListener. Repeated taps on that entry are filtered by doubleClick.
 */
package com.kc.weather.cloudenjoyment.ui.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.dialog.DeleteDialog
import com.kc.weather.cloudenjoyment.util.YXRxUtils

/** The privacy page, with its unregister entry. */
class YXProtectActivity : AppCompatActivity() {
    /**
     * Kept on the activity so ProtectResultCallback creates the DeleteDialog on the first
     * unregister and reuses it after that.
     */
    var unRegistAccountDialog: DeleteDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_protect)
        findViewById<TextView>(R.id.tv_title).setText(R.string.privacy_protect)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        YXRxUtils.doubleClick(findViewById<TextView>(R.id.tv_unregister), YXProtectEventListener(this))
    }
}
