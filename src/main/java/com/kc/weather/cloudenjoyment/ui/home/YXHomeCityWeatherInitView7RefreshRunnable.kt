package com.kc.weather.cloudenjoyment.ui.home

import lib.refresh.core.core.core.RefreshLayout

/**
 * Ends the refresh state of the held layout each time it runs.
 */
class YXHomeCityWeatherInitView7RefreshRunnable(private val refreshLayout: RefreshLayout) : Runnable {
    override fun run() {
        refreshLayout.finishRefresh()
    }
}
