/*
 * Lists the day's periods, passed in as a Serializable ArrayList, with one multi-line text row per
 * period under the hour_yj title.
 */
package com.kc.weather.cloudenjoyment.ui.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.bean.TimeParameterBean

/** The twelve hours of a day with their details. */
class HourYJDetailActivity : AppCompatActivity() {
    companion object {
        fun actionStart(context: Context, data: ArrayList<TimeParameterBean>?) {
            // Passing null starts the page with no rows.
            context.startActivity(Intent(context, HourYJDetailActivity::class.java).putExtra("data", data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        findViewById<TextView>(R.id.tv_title).setText(R.string.hour_yj)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val content = findViewById<LinearLayout>(R.id.ll_content)
        @Suppress("UNCHECKED_CAST")
        val hours = intent.getSerializableExtra("data") as ArrayList<TimeParameterBean>? ?: arrayListOf()
        for (hour in hours) {
            val item = layoutInflater.inflate(R.layout.item_text, content, false) as TextView
            // Line one has stem and branch with 时, the time slot, 属 with the animal, and luck.
            // Then come chongSha, then caiShen, xiShen, fuShen and yangGui, then the note.
            item.text = "${hour.stem}${hour.branch}时 ${hour.timeSlot} 属${hour.animal} ${hour.luck}\n${hour.chongSha}\n" +
                "${hour.caiShen} ${hour.xiShen} ${hour.fuShen} ${hour.yangGui}\n${hour.note}"
            content.addView(item)
        }
    }
}
