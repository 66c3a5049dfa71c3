/*
 * Opens a one-row page for a single QualityParameterBean passed as a Serializable extra, using the
 * parameter name as the title.
 */
package com.kc.weather.cloudenjoyment.ui.air

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.bean.QualityParameterBean

/** One air parameter's detail. */
class YXAirQualityDetailActivity : AppCompatActivity() {
    companion object {
        fun actionStart(context: Context, bean: QualityParameterBean) {
            context.startActivity(Intent(context, YXAirQualityDetailActivity::class.java).putExtra("bean", bean))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        // This is a non-null cast, so starting this activity without the "bean" extra throws here;
        // actionStart always supplies it.
        val bean = intent.getSerializableExtra("bean") as QualityParameterBean
        findViewById<TextView>(R.id.tv_title).text = bean.name
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val content = findViewById<LinearLayout>(R.id.ll_content)
        val item = layoutInflater.inflate(R.layout.item_text, content, false) as TextView
        // Unlike the home cell, which shows only value and name, this row also includes the unit.
        item.text = "${bean.name} ${bean.value} ${bean.unit}"
        content.addView(item)
    }
}
