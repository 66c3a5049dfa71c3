/*
 * A confirmation dialog whose message depends on type; it calls OnSureListener only when the
 * confirm button is pressed.
 */
package com.kc.weather.cloudenjoyment.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.kc.weather.cloudenjoyment.R

/** A confirm dialog; type 0 asks to unregister the account. */
class DeleteDialog(context: Context, type: Int) : Dialog(context) {
    interface OnSureListener {
        fun onSure()
    }

    private var sureListener: OnSureListener? = null

    init {
        setContentView(R.layout.dialog_delete)
        // Any type other than 0 shows the delete message.
        findViewById<TextView>(R.id.tv_content).setText(if (type == 0) R.string.unregister_tip else R.string.delete_tip)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            dismiss()
            // The dialog is dismissed first, and cancel just closes it without a callback.
            sureListener?.onSure()
        }
    }

    fun setSureListener(listener: OnSureListener) {
        sureListener = listener
    }
}
