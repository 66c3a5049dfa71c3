/*
 * Stand-in for the ad SDK's config service (not rebuilt): no ads are shown here, so getYIsShow()
 * and isYTagApp() answer false and every ad branch of the app takes its else path. Its other
 * calls do nothing, except that config requests are counted for the tests.
 */
package com.talrevo.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talrevo.base.mode.YBean;
import com.talrevo.base.yok.YOkCallBack;

public final class YSky {
    public static final String XT_INTERSTITIAL = "xt_interstitial";
    public static final String XT_NATIVE = "xt_native";
    public static int configRequests;

    private YSky() {
    }

    public static void init(Context appContext) {
    }

    public static boolean getYIsShow() {
        return false;
    }

    public static boolean isYTagApp() {
        return false;
    }

    /** Position ids are used as given: this stand-in decodes nothing. */
    public static String decode(String value) {
        return value;
    }

    public static YBean findXBeanByPositionId(String positionId) {
        return new YBean(positionId);
    }

    /** The config answer arrives on the main thread. */
    public static void reqYFirstSerConfig(YOkCallBack callBack, boolean newApi) {
        configRequests++;
        new Handler(Looper.getMainLooper()).post(callBack::finish);
    }

    public static void deviceYActive() {
    }

    public static void reportAgreementClick() {
    }

    /** The ad SDK is not rebuilt: no device is marked, so no marker file is written. */
    public static boolean isYMarker() {
        return false;
    }

    public static boolean isYBjFileExistx() {
        return false;
    }

    public static void writeYBjFilex(Context ctx) {
    }
}
