/*
 * Wraps a DatePicker in a dialog and reports either the picked date or a request for today through
 * OnSelectButtonListener. DatePicker months are 0-based, so the code shifts by one in both
 * directions.
 */
package com.kc.weather.cloudenjoyment.dialog

import android.app.Dialog
import android.content.Context
import android.widget.DatePicker
import android.widget.TextView
import com.kc.weather.cloudenjoyment.R

/** Year, month and day choice, seeded with a date (month 1-12). */
class CalendarSelectDialog(context: Context, year: Int, month: Int, day: Int) : Dialog(context) {
    interface OnSelectButtonListener {
        fun toDate(year: Int, month: Int, day: Int)
        fun toDay()
    }

    private var onSelectButtonListener: OnSelectButtonListener? = null

    init {
        setContentView(R.layout.dialog_calendar_select)
        val picker = findViewById<DatePicker>(R.id.dp_date)
        // Example: month 5 becomes 4 for the picker.
        picker.updateDate(year, month - 1, day)
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // Both buttons dismiss the dialog before calling back. With no listener set, a press
            // only closes the dialog.
            dismiss()
            onSelectButtonListener?.toDate(picker.year, picker.month + 1, picker.dayOfMonth)
        }
        findViewById<TextView>(R.id.tv_today).setOnClickListener {
            dismiss()
            onSelectButtonListener?.toDay()
        }
    }

    fun setOnSelectButtonListener(listener: OnSelectButtonListener) {
        onSelectButtonListener = listener
    }
}
