/*
 * Binds each TimeParameterBean into a single text cell of item_hour. Its nested Holder is also the
 * holder type of YXAirParameterAdapter, so changing Holder affects both lists.
 */
package com.kc.weather.cloudenjoyment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.bean.TimeParameterBean
import lib.lib.core.core.core.BaseQuickAdapter

/** The almanac's hour strip: each hour's branch and luck. */
class YXHourAdapter : BaseQuickAdapter<TimeParameterBean, YXHourAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_hour, parent, false))

    override fun convert(holder: Holder, item: TimeParameterBean) {
        /**
         * Branch above and luck below; the bean's other fields are not shown in this cell.
         */
        holder.itemView.findViewById<TextView>(R.id.tv_text).text = "${item.branch}\n${item.luck}"
    }
}
