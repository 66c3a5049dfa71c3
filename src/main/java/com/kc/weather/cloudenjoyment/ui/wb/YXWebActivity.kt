/*
 * Shows one web page in a WebView. The "title" extra is the header, the "url" extra is the page,
 * and the back button finishes. WebHelper.showWeb starts it with both extras.
 */
package com.kc.weather.cloudenjoyment.ui.wb

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.kc.weather.cloudenjoyment.R

/** A web page with its title. */
class YXWebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // A missing url extra loads the empty string.
        findViewById<WebView>(R.id.web_view).loadUrl(intent.getStringExtra("url") ?: "")
    }
}
