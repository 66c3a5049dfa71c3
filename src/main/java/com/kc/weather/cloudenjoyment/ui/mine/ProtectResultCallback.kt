package com.kc.weather.cloudenjoyment.ui.mine

import com.kc.weather.cloudenjoyment.dialog.DeleteDialog
import com.talrevo.luck.listener.YResultCallBack

/** After the interstitial closes, opens the same unregister dialog as the listener's else branch. */
class ProtectResultCallback(private val listener: YXProtectEventListener) : YResultCallBack {
    override fun onSuccess() {
    }

    override fun onClose() {
        val activity = listener.activity
        if (activity.unRegistAccountDialog == null) {
            activity.unRegistAccountDialog = DeleteDialog(activity, 0)
        }
        activity.unRegistAccountDialog!!.setSureListener(ProtectSureListener(listener))
        activity.unRegistAccountDialog!!.show()
    }
}
