/*
 * Builds and shows the first-start consent dialog. It cannot be cancelled by back or an outside
 * touch, so it closes only through agree or disagree. Each of those dismisses it and then calls
 * the matching AgreementCallBack method. Four links open in-app web pages from stored URLs.
 */
package com.kc.weather.cloudenjoyment.ui.splash

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.ui.wb.WebHelper
import com.kc.weather.cloudenjoyment.util.YXMmkvUtil

/** The consent dialog of the first start. */
object YXAgreementDialog {
    abstract class AgreementCallBack {
        abstract fun onAgree()
        abstract fun onDelay()
    }

    fun showAgreementDialog(activity: Activity, callBack: AgreementCallBack) {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_agreement)
        dialog.setCancelable(false)
        // Each link opens the URL that the splash stored from the agreement list.
        mapOf(
            R.id.tv_user_agreement to "user_agreement",
            R.id.tv_privacy_agreement to "privacy_agreement",
            R.id.tv_sdk_list_agreement to "sdk_list_agreement",
            R.id.tv_detailed_list_agreement to "detailed_list_agreement"
        ).forEach { (id, key) ->
            val link = dialog.findViewById<TextView>(id)
            link.setOnClickListener {
                // Records that a link was opened before the page starts.
                YXMmkvUtil.set("agreementDialogIsClick", true)
                // The link's own text becomes the page title. An unset URL key gives an empty URL.
                WebHelper.showWeb(activity, YXMmkvUtil.getString(key, "") ?: "", link.text.toString())
            }
        }
        dialog.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            // Dismissed before the callback runs, and the same order is used on both buttons.
            dialog.dismiss()
            callBack.onAgree()
        }
        dialog.findViewById<TextView>(R.id.tv_disagree).setOnClickListener {
            dialog.dismiss()
            callBack.onDelay()
        }
        dialog.show()
    }
}
