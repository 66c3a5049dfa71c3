package com.kc.weather.cloudenjoyment.app

import android.app.Application
import android.content.Context
import com.kc.weather.cloudenjoyment.util.YXChannelUtil
import com.talrevo.base.YSky
import com.umeng.analytics.MobclickAgent
import vendor.privacy.agreement.state.storage.AgreementStore

class YXMyApplication : Application() {
    companion object {
        lateinit var instance: YXMyApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AgreementStore.init(this)
        // Channels with "lm" start the SDKs at once; the others only after consent (splash, or
        // given on an earlier start).
        if (YXChannelUtil.getChannel(this).contains("lm") || AgreementStore.isAgreed()) {
            initThirdPartySdks()
        }
    }

    fun currentContext(): Context = this

    /** Starts the analytics and ad SDKs. */
    fun initThirdPartySdks() {
        MobclickAgent.init(this)
        YSky.init(this)
    }
}
