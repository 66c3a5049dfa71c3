/*
 * Shows a flat list of GridItem cells in a grid. Title items take a whole row and show an icon,
 * while term items take one span and report their text through OnClickListener when tapped. The
 * full-row rule only takes effect when the RecyclerView already has a GridLayoutManager at attach
 * time.
 */
package com.kc.weather.cloudenjoyment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.bean.GridItem

/** The 宜忌 grid: title rows span the grid's width with their icon, term rows show the term. */
class YXRcvGridTitleAdapter(private val context: Context, private val data: List<GridItem>) :
    RecyclerView.Adapter<YXRcvGridTitleAdapter.Holder>() {
    interface OnClickListener {
        fun click(s: String)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var onClickListener: OnClickListener? = null

    fun setOnClickListener(listener: OnClickListener) {
        onClickListener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // With any other manager, or none yet, the spans are left alone, and a GridLayoutManager
        // set after attaching gets no lookup.
        val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (data[position].isTitle) manager.spanCount else 1
        }
    }

    /**
     * View type 1 selects the title layout in onCreateViewHolder, and 0 selects the term layout.
     */
    override fun getItemViewType(position: Int) = if (data[position].isTitle) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(context).inflate(if (viewType == 1) R.layout.item_yj_title else R.layout.item_yj_term, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        val text = holder.itemView.findViewById<TextView>(R.id.tv_text)
        text.text = item.text
        if (item.isTitle) {
            text.setCompoundDrawablesWithIntrinsicBounds(item.drawableId, 0, 0, 0)
            holder.itemView.setOnClickListener(null)
        } else {
            // A null text is reported as an empty string, and with no listener set the tap does
            // nothing.
            holder.itemView.setOnClickListener { onClickListener?.click(item.text ?: "") }
        }
    }

    override fun getItemCount() = data.size
}
