/*
 * Binds air parameter beans into the hour strip's item layout, reusing YXHourAdapter.Holder so
 * both lists share one cell view.
 */
package com.kc.weather.cloudenjoyment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.bean.QualityParameterBean
import lib.lib.core.core.core.BaseQuickAdapter

/** The home's air parameters: each name and value. */
class YXAirParameterAdapter : BaseQuickAdapter<QualityParameterBean, YXHourAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        YXHourAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_hour, parent, false))

    override fun convert(holder: YXHourAdapter.Holder, item: QualityParameterBean) {
        // The value goes on the first line and the name on the second; the unit is not shown in
        // this cell.
        holder.itemView.findViewById<TextView>(R.id.tv_text).text = "${item.value}\n${item.name}"
    }
}
