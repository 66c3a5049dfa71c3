/*
 * Switches the host MainActivity to its toTwo destination from the home page. When both YSky
 * checks pass, the switch waits until LuckSource's onClose; otherwise it happens at once.
 */
package com.kc.weather.cloudenjoyment.ui.home

import com.talrevo.base.YSky
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.na_and_vi.LuckSource
import com.kc.weather.cloudenjoyment.ui.MainActivity
import com.kc.weather.cloudenjoyment.util.YXRxUtils

class YXHomeToCalendarClick (var fragment:YXHomeCityWeatherFragment):YXRxUtils.OnEvent {
    override fun onEventClick() {
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            LuckSource.Builder(
                fragment.requireActivity(), YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))
            ).setPreload(true).setYResultCallBack(object : YResultCallBack {
                override fun onSuccess() {

                }

                // fragment.activity is read and cast when onClose runs, so the fragment must still
                // be attached to a MainActivity at that moment.
                override fun onClose() {
                    (fragment.activity as MainActivity).toTwo()
                }

            }).builder().load()
        } else {
            (fragment.activity as MainActivity).toTwo()
        }
    }
}
