/*
 * Wraps a RefreshLayout so its refresh can be finished from a posted Runnable.
 */
package com.kc.weather.cloudenjoyment.ui.home

import com.scwang.smart.refresh.layout.api.RefreshLayout

class YXHomeFinishRefreshRunnable(private val refreshLayout: RefreshLayout) : Runnable {
    override fun run() {
        refreshLayout.finishRefresh()
    }
}
