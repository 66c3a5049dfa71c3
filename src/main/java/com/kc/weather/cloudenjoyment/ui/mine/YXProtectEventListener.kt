/*
 * Handles YXProtectActivity's click event: when both YSky flags hold, it builds and loads a
 * preloaded LuckSource that reports to ProtectResultCallback; otherwise it shows the activity's
 * DeleteDialog with a ProtectSureListener.
 */
package com.kc.weather.cloudenjoyment.ui.mine

import com.talrevo.base.YSky
import com.talrevo.luck.na_and_vi.LuckSource
import com.kc.weather.cloudenjoyment.dialog.DeleteDialog
import com.kc.weather.cloudenjoyment.util.YXRxUtils

class YXProtectEventListener(val activity: YXProtectActivity) : YXRxUtils.OnEvent {
    override fun onEventClick() {
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            LuckSource.Builder(activity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                .setPreload(true)
                .setYResultCallBack(ProtectResultCallback(this))
                .builder().load()
        }else{
            // The dialog is created once and stored on the activity, so later clicks reuse it.
            if (activity.unRegistAccountDialog == null) {
                activity.unRegistAccountDialog = DeleteDialog(activity, 0)
            }
            activity.unRegistAccountDialog!!.setSureListener(ProtectSureListener(this))
            activity.unRegistAccountDialog!!.show()

        }
    }
}
