/*
 * Handles a tap on the home page's air quality entry by sending an analytics event, then opening
 * the air quality page with data from both providers held by the fragment. When both YSky checks
 * pass, LuckSource loads first and the page waits for its onClose; otherwise it opens directly.
 */
package com.kc.weather.cloudenjoyment.ui.home

import com.talrevo.base.YSky
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.na_and_vi.LuckSource
import com.kc.weather.cloudenjoyment.ui.air.YXAirQualityActivity
import com.kc.weather.cloudenjoyment.util.YXRxUtils
import com.umeng.analytics.MobclickAgent

class YXHomeAirQualityClick (var fragment:YXHomeCityWeatherFragment):YXRxUtils.OnEvent {
    override fun onEventClick() {
        // The event is sent before the branch, so it is counted on both paths, even when the page
        // opens only later or not at all.
        MobclickAgent.onEvent(
            fragment.requireActivity(),
            "wxtq_kqzl"
        )

        // When enabled, an interstitial is shown first and the air quality page opens once it closes
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
                LuckSource.Builder(
                    fragment.requireActivity(), YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))
                ).setPreload(true).setYResultCallBack(object : YResultCallBack {
                    override fun onSuccess() {

                    }

                    override fun onClose() {
                        // Fragment fields are read when onClose runs, not when the tap happened,
                        // so the page gets whatever hfData and mojiData hold at that moment; a
                        // null data object passes null forecasts and indices.
                        YXAirQualityActivity.actionStart(
                            fragment.requireActivity(),
                            fragment.hfAQI,
                            fragment.mojiAQI,
                            fragment.hfData?.airquality1day,
                            fragment.mojiData?.aqiForecast,
                            fragment.hfData?.indices,
                            fragment.mojiData?.liveIndex
                        )
                    }

                }).builder().load()
            } else {
                YXAirQualityActivity.actionStart(
                    fragment.requireActivity(),
                    fragment.hfAQI,
                    fragment.mojiAQI,
                    fragment.hfData?.airquality1day,
                    fragment.mojiData?.aqiForecast,
                    fragment.hfData?.indices,
                    fragment.mojiData?.liveIndex
                )
            }
    }


}
