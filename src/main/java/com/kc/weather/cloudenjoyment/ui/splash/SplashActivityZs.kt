/*
 * Runs the splash sequence. It fetches agreement URLs in the background and shows the agreement
 * dialog until the user agrees. It then asks for phone-state and storage permissions, at most once
 * per 48 hours. Finally it opens MainActivity through mGoMainTask. The server-config request and
 * next() can finish in either order. isGetLASwitch records that config is done, and isLoaSplash
 * records that next() ran first, so whichever step comes second starts the 3-second home timer.
 * Back presses are swallowed for the whole screen.
 */
package com.kc.weather.cloudenjoyment.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import com.talrevo.base.YSky
import com.talrevo.base.yok.YOkCallBack
import com.talrevo.dst.aty.base.ZMSplashActivity
import com.kc.weather.cloudenjoyment.R
import com.kc.weather.cloudenjoyment.api.ApiResult
import com.kc.weather.cloudenjoyment.api.RetrofitClientYX
import com.kc.weather.cloudenjoyment.app.YXMyApplication
import com.kc.weather.cloudenjoyment.bean.AgreementqConfig
import com.kc.weather.cloudenjoyment.ui.MainActivity
import com.kc.weather.cloudenjoyment.util.YXChannelUtil
import com.kc.weather.cloudenjoyment.util.YXCityUtils
import com.kc.weather.cloudenjoyment.util.YXLocationUtils
import com.kc.weather.cloudenjoyment.util.YXMmkvUtil
import io.reactivex.functions.Consumer
import java.util.Date
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vendor.permissions.Permission
import vendor.permissions.RxPermissions
import vendor.privacy.agreement.state.storage.AgreementStore

class SplashActivityZs : ZMSplashActivity() {
    /**
     * Shared by both permission steps and by next(), which dismisses whichever dialog is current.
     */
    private var premissDia: PermissionDialog? = null
    override fun setZMLayoutId(): Int {
        return R.layout.activity_splash_zs
    }
    /**
     * Read from the launching intent in next() and forwarded unchanged to MainActivity.
     */
    private var index = 0
    /**
     * Holds the single mGoMainTask timer, which each repost first removes to replace. The separate
     * `handler` only holds delayed dialog shows.
     */
    private val mHandler = Handler()
    override fun initZMData() {

    }

    /**
     * 第一步：获取版本配置接口
     */
    override fun getZMAllConfig() {
        //获取获取初始化配置信息
        if (YXChannelUtil.getChannel(this).contains("lm")) {
            // Only "lm" channels request config here; every other channel requests it from
            // getZMAllConfig1. The second argument is whether the device runs API 31 or higher.
            YSky.reqYFirstSerConfig(object : YOkCallBack() {
                override fun finish() {
                    getAllConfigFinish()
                    initZMSplsh()
                }
            },Build.VERSION.SDK_INT >= 31)
        }


    }

    /**
     * If next() ran before config arrived (isLoaSplash true), the start is finished here. Example:
     * next() at 0 ms posts home for 5000 ms; config at 1000 ms removes that and reposts for 3000
     * ms, opening home at 4000 ms.
     */
    private fun getAllConfigFinish() {
        isGetLASwitch = true
        if (isLoaSplash!!) {
            if (YSky.getYIsShow() && YSky.isYTagApp()) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 3000)
            }
        }
    }

    private var isGetLASwitch: Boolean? = false
    private var isLoaSplash: Boolean? = false
    private val mGoMainTask = Runnable { openHome(index) }

    override fun initZMView(savedInstanceState: Bundle?) {
        getAgreementList()
        // Once agreement is stored, later launches skip the dialog and go straight to permissions.
        if (AgreementStore.isAgreed()){
            checkAndRequestPermission()
        }else{
            YXAgreementDialog.showAgreementDialog(this, object :
                YXAgreementDialog.AgreementCallBack() {
                override fun onAgree() {
                    AgreementStore.setAgreed(true)
                    // Non-"lm" channels report the click if the stored flag is set, then
                    // initialise third-party SDKs through the application, only after consent.
                    if (!YXChannelUtil.getChannel(this@SplashActivityZs).contains("lm")) {
                        if (YXMmkvUtil.getBoolean("agreementDialogIsClick")) {
                            YSky.reportAgreementClick()
                        }
                        (YXMyApplication.instance.currentContext() as YXMyApplication).initThirdPartySdks()
                    }
                    checkAndRequestPermission()
                }

                // Declining closes the splash without opening home.
                override fun onDelay() {
                    finish()
                }
            })
        }
    }

    private fun getAgreementList(){
        // Runs on the IO dispatcher without blocking the UI; a failed request silently ends the
        // coroutine, leaving any previously stored URLs unchanged.
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                val apiServiceYX = RetrofitClientYX(2).service
                apiServiceYX.getAgreementConfig()
            }catch (e : Exception){
                return@launch
            }
            try {
                val data = response as ApiResult<List<AgreementqConfig>>
                if (data.code == 200 && data.data != null) {
                    for (configData in data.data!!) {
                        // Types 1, 2, 7 and 8 map to four storage keys; other types are ignored. A
                        // repeated type overwrites the earlier URL.
                        if (configData != null && configData.protocolType != null && configData.protocolType == 1) {
                            YXMmkvUtil.set(
                                "privacy_agreement",
                                configData.protocolUrl
                            )
                        }
                        if (configData != null && configData.protocolType != null && configData.protocolType == 2) {
                            YXMmkvUtil.set(
                                "user_agreement",
                                configData.protocolUrl
                            )
                        }
                        if (configData != null && configData.protocolType != null && configData.protocolType == 7) {
                            YXMmkvUtil.set(
                                "sdk_list_agreement",
                                configData.protocolUrl
                            )
                        }
                        if (configData != null && configData.protocolType != null && configData.protocolType == 8) {
                            YXMmkvUtil.set(
                                "detailed_list_agreement",
                                configData.protocolUrl
                            )
                        }
                    }

                }
            }catch (e : Exception){}
        }
    }

    private val handler = Handler(Looper.getMainLooper())


    /**
     * isLocation becomes true only when the city state is 1 and YXCityUtils.updateLocation returns
     * 1.
     */
    private val observer = object : Observer {
        override fun update(observable: Observable?, o: Any?) {
            val city = (observable as YXLocationUtils).city
            isLocation = if (city.state == null || city.state != 1) {
                false
            } else YXCityUtils.updateLocation(city) == 1
        }
    }

    private fun requestLocation() {
        YXLocationUtils.getInstance().setObserver(observer)
        YXLocationUtils.getInstance().startLocation()
    }


    private var isLocation: Boolean? = false

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {
        // The non-"lm" config request starts before any permission prompt, so it runs even for
        // channels that skip permissions.
        getZMAllConfig1()
        // "vivo" and "xxl" channels never see the permission prompts.
        if (YXChannelUtil.getChannel(this).contains("vivo")
            || YXChannelUtil.getChannel(this).contains("xxl")
        ) {
            next()
            return
        }
        val currentTime = Date().time
        val lastShowTime = YXMmkvUtil.getLong("permission", 0)
        // 48*60*60*1000 = 172,800,000 ms. A first run reads 0 and always passes. A prompt 50 hours
        // ago prompts again; one 10 hours ago goes straight to next(). The time is saved before
        // the request resolves.
        if (currentTime - lastShowTime > 48*60*60*1000) {
            YXMmkvUtil.setLong("permission", currentTime)
            // The explanation dialog appears at most once per install because the flag is
            // persisted. It is shown after 500 ms and dismissed, or kept from showing, when the
            // permission result arrives.
            if (!YXMmkvUtil.getBoolean("permissdialog_isShow")) {
                premissDia = PermissionDialog(this, "0")
                handler.postDelayed({
                    if (premissDia != null) {
                        premissDia!!.show()
                    }
                }, 500)
                YXMmkvUtil.set("permissdialog_isShow", true)
            }
            val rxPermissions = RxPermissions(this)
            rxPermissions
                .request(*ss)
                .subscribe(object : Consumer<Permission> {
                    override fun accept(permission: Permission) {
                        // Cancels the 500 ms delayed show, so a fast result keeps the dialog from
                        // appearing after the result.
                        handler.removeCallbacksAndMessages(null)
                        if (premissDia != null) {
                            premissDia!!.dismiss()
                        }
                        // Denied or granted, the flow always moves to the storage-permission step.
                        checkAndRequestPermission2()
                    }
                })
        } else {
            next()
        }
    }


    val ss = arrayOf(
        Manifest.permission.READ_PHONE_STATE
    )





    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission2() {
        // Uses its own persisted flag, so this step's explanation dialog is also shown at most
        // once per install.
        if (!YXMmkvUtil.getBoolean("permissdialog_isShow1")) {
            premissDia = PermissionDialog(this, "1")
            handler.postDelayed({
                if (premissDia != null) {
                    premissDia!!.show()
                }
            }, 500)
            YXMmkvUtil.set("permissdialog_isShow1", true)
        }
        val rxPermissions = RxPermissions(this)
        rxPermissions
            .request(*ss2)
            .subscribe(object : Consumer<Permission> {
                override fun accept(permission: Permission) {
                    handler.removeCallbacksAndMessages(null)
                    if (premissDia != null) {
                        premissDia!!.dismiss()
                    }
                    // The grant result does not change the flow; both branches continue to next().
                    if (permission.granted) {
                        next()
                    } else {
                        next()
                    }
                }
            })
    }
    val ss2: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    fun next() {
        if (premissDia != null) {
            premissDia!!.dismiss()
        }
        setReportAndBj()
        index = intent.getIntExtra("index", 0)
        // This 5000 ms fallback stays in place only while config is pending; once config is done,
        // the branches below replace it with 3000 ms.
        mHandler.postDelayed(mGoMainTask, 5000)
        //请求激活事件
        YSky.deviceYActive()

        // When config finished first, next() completes the start itself and clears isLoaSplash so
        // getAllConfigFinish has nothing left to do.
        if (isGetLASwitch!!) {
            isLoaSplash = false
            if (YSky.getYIsShow() && YSky.isYTagApp()) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 3000)
            }
        } else {
            isLoaSplash = true
        }
    }

    private fun setReportAndBj(){
        // Writes the file only when it is missing and the marker is set, so repeated launches
        // write it once.
        if (!YSky.isYBjFileExistx() && YSky.isYMarker()){
            YSky.writeYBjFilex(this)
        }
    }

    /**
     * Replaces any pending home timer with one that fires in 3000 ms.
     */
    private fun loadSplash(){
        mHandler.removeCallbacks(mGoMainTask)
        mHandler.postDelayed(mGoMainTask, 3000)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears delayed dialog shows and the home task so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here, so the user cannot leave the splash with the back key.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun getZMAllConfig1() {
        if (!YXChannelUtil.getChannel(this).contains("lm")) {
            YSky.reqYFirstSerConfig(object : YOkCallBack() {
                override fun finish() {
                    getAllConfigFinish()
                    initZMSplsh()
                }
            }, Build.VERSION.SDK_INT >= 31)
        }
    }

    fun openHome(Position: Int) {
        // 启动主页面
        val intent = Intent(this@SplashActivityZs, MainActivity::class.java)
        intent.putExtra("tag", "splash")
        intent.putExtra("index", Position)
        intent.putExtra("fromTag", 1)
        // The activity finishes after starting MainActivity, so back from home does not return to
        // the splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent) // 跳
        finish()
    }




}
