/*
 * Receives both sources' AQI, forecasts and life indices as Serializable intent extras and turns
 * them into one column of text rows. Rows follow a fixed order: current AQI lines, then forecast
 * days, then indices, with hf before moji inside each group. A missing extra or a null list adds
 * no rows.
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
import com.kc.weather.cloudenjoyment.bean.weather.Aqi
import com.kc.weather.cloudenjoyment.bean.weather.AqiForecast
import com.kc.weather.cloudenjoyment.bean.weather.LifeIndex

/** The air quality of both sources: AQI, forecast and indices, as handed over. */
class YXAirQualityActivity : AppCompatActivity() {
    companion object {
        /**
         * Every argument may be null. The keys written here must match the ones read in onCreate.
         */
        fun actionStart(
            context: Context, hfAQI: Aqi?, mojiAQI: Aqi?, airquality1day: ArrayList<AqiForecast>?,
            aqiForecast: ArrayList<AqiForecast>?, indices: ArrayList<LifeIndex>?, liveIndex: ArrayList<LifeIndex>?
        ) {
            context.startActivity(
                Intent(context, YXAirQualityActivity::class.java).putExtra("hfAQI", hfAQI).putExtra("mojiAQI", mojiAQI)
                    .putExtra("airquality1day", airquality1day).putExtra("aqiForecast", aqiForecast)
                    .putExtra("indices", indices).putExtra("liveIndex", liveIndex)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        findViewById<TextView>(R.id.tv_title).setText(R.string.air_quality)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val lines = ArrayList<String>()
        for (key in listOf("hfAQI", "mojiAQI")) {
            val aqi = intent.getSerializableExtra(key) as Aqi? ?: continue
            lines.add("AQI ${aqi.aqi} ${aqi.category}")
        }
        for (key in listOf("airquality1day", "aqiForecast")) {
            // The cast checks only for ArrayList, so an extra holding a different element type
            // fails only when an element is read.
            @Suppress("UNCHECKED_CAST")
            (intent.getSerializableExtra(key) as ArrayList<AqiForecast>?)?.forEach { lines.add("${it.date} AQI ${it.aqi} ${it.category}") }
        }
        for (key in listOf("indices", "liveIndex")) {
            @Suppress("UNCHECKED_CAST")
            (intent.getSerializableExtra(key) as ArrayList<LifeIndex>?)?.forEach { lines.add("${it.name} ${it.category}\n${it.text}") }
        }
        val content = findViewById<LinearLayout>(R.id.ll_content)
        for (line in lines) {
            val item = layoutInflater.inflate(R.layout.item_text, content, false) as TextView
            item.text = line
            content.addView(item)
        }
    }
}
