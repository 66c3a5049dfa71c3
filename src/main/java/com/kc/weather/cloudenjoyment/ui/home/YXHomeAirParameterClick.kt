/*
 * Opens the air quality detail page for the tapped item in the home page's air-parameter list.
 * When both YSky checks pass, a LuckSource is built, preloaded and loaded first, and the page
 * opens only from its onClose callback; otherwise the page opens right away.
 */
package com.kc.weather.cloudenjoyment.ui.home

import android.view.View
import com.talrevo.base.YSky
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.na_and_vi.LuckSource
import com.kc.weather.cloudenjoyment.bean.QualityParameterBean
import com.kc.weather.cloudenjoyment.ui.air.YXAirQualityDetailActivity
import lib.lib.core.core.core.BaseQuickAdapter
import lib.lib.core.core.core.listener.OnItemClickListener

class YXHomeAirParameterClick (var fragment:YXHomeCityWeatherFragment):OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            LuckSource.Builder(
                fragment.requireActivity(), YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))
            ).setPreload(true).setYResultCallBack(object : YResultCallBack {
                override fun onSuccess() {

                }

                override fun onClose() {
                    // Position i is looked up in fragment.mData only when onClose runs, so that
                    // list must still hold a QualityParameterBean at that index then.
                    YXAirQualityDetailActivity.actionStart(fragment.requireActivity(),fragment.mData[i] as QualityParameterBean)
                }

            }).builder().load()
        } else {
            YXAirQualityDetailActivity.actionStart(fragment.requireActivity(),fragment.mData[i] as QualityParameterBean)
        }
    }
}
