/*
 * Shows a dialog explaining a permission. Only type "0" picks the phone-state text; every other
 * value, not just "1", picks the storage text.
 */
package com.kc.weather.cloudenjoyment.ui.splash

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.kc.weather.cloudenjoyment.R

/** Explains a permission request: type "0" phone state, "1" storage. */
class PermissionDialog(context: Context, type: String) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_permission)
        findViewById<TextView>(R.id.tv_permission_content).setText(
            if (type == "0") R.string.permission_phone else R.string.permission_storage
        )
    }
}
