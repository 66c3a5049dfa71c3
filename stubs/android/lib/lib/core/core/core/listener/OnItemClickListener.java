/* Replacement for a renamed RecyclerView adapter library: an item was tapped. */
package lib.lib.core.core.core.listener;

import android.view.View;

import lib.lib.core.core.core.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
