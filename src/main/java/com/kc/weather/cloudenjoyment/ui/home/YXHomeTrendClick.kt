/*
 * Calls the fragment's setQS in response to a home page tap. When both YSky checks pass, it goes
 * through a preloaded LuckSource first and calls setQS from its onClose; otherwise it calls setQS
 * directly.
 */
package com.kc.weather.cloudenjoyment.ui.home

import com.talrevo.base.YSky
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.na_and_vi.LuckSource
import com.kc.weather.cloudenjoyment.util.YXRxUtils

class YXHomeTrendClick (var fragment:YXHomeCityWeatherFragment):YXRxUtils.OnEvent {
    override fun onEventClick() {
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            LuckSource.Builder(
                fragment.requireActivity(), YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))
            ).setPreload(true).setYResultCallBack(object : YResultCallBack {
                // Only closing continues the flow; a successful load alone leaves setQS uncalled.
                override fun onSuccess() {

                }

                override fun onClose() {
                    fragment.setQS()
                }

            }).builder().load()
        } else {
            fragment.setQS()
        }
    }
}
