/*
 * Stand-in for the ad SDK's config service (not rebuilt): no ads are shown here, so getYIsShow()
 * and isYTagApp() answer false and every ad branch of the app takes its else path.
 */
package com.talrevo.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talrevo.base.mode.YBean;
import com.talrevo.base.yok.YOkCallBack;

import java.io.File;
import java.io.IOException;

public final class YSky {
    public static final String XT_INTERSTITIAL = "xt_interstitial";
    public static final String XT_NATIVE = "xt_native";
    private static final String MARKER_FILE = "yb_marker";
    private static Context context;
    public static boolean active;
    public static int agreementClicks;
    public static int configRequests;

    private YSky() {
    }

    /** Starts the stand-in: it keeps the application context for its marker file. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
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
        active = true;
    }

    public static void reportAgreementClick() {
        agreementClicks++;
    }

    /** A device is marked once the SDK has been started. */
    public static boolean isYMarker() {
        return context != null;
    }

    public static boolean isYBjFileExistx() {
        return context != null && new File(context.getFilesDir(), MARKER_FILE).exists();
    }

    public static void writeYBjFilex(Context ctx) {
        try {
            new File(ctx.getFilesDir(), MARKER_FILE).createNewFile();
        } catch (IOException ignored) {
        }
    }
}
