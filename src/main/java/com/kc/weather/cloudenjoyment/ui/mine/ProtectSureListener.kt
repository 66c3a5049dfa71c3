package com.kc.weather.cloudenjoyment.ui.mine

import com.kc.weather.cloudenjoyment.dialog.DeleteDialog
import com.kc.weather.cloudenjoyment.util.YXMmkvUtil
import vendor.privacy.agreement.state.storage.AgreementStore

/** Unregisters: removes what the app stored (consent included) and closes the app's screens. */
class ProtectSureListener(private val listener: YXProtectEventListener) : DeleteDialog.OnSureListener {
    override fun onSure() {
        YXMmkvUtil.clearAll()
        AgreementStore.setAgreed(false)
        listener.activity.finishAffinity()
    }
}
