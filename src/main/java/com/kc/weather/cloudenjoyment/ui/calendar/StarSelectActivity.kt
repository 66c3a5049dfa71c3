/*
 * Shows every sign from StarTools.getList as a tappable row with its icon. A tap saves the choice
 * and returns RESULT_OK to the caller.
 */
package com.kc.weather.cloudenjoyment.ui.calendar

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.util.YXMmkvUtil

/** Choose a star sign: it is stored under "star_position" (1-based) and the screen returns. */
class StarSelectActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        findViewById<TextView>(R.id.tv_title).setText(R.string.star_select)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val content = findViewById<LinearLayout>(R.id.ll_content)
        StarTools.getList().forEachIndexed { index, star ->
            val item = layoutInflater.inflate(R.layout.item_text, content, false) as TextView
            item.text = "${star.name}  ${star.time}"
            item.setCompoundDrawablesWithIntrinsicBounds(star.isId, 0, 0, 0)
            item.setOnClickListener {
                // index + 1 is stored, so the first sign, 白羊座, is saved as 1, and readers must
                // subtract one to index the list.
                YXMmkvUtil.set("star_position", index + 1)
                // Leaving with back or the back icon skips setResult, which keeps the default
                // RESULT_CANCELED and leaves the stored value unchanged.
                setResult(RESULT_OK)
                finish()
            }
            content.addView(item)
        }
    }
}
