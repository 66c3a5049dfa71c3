/* Stand-in for the analytics SDK (not rebuilt): it keeps the events it is given and sends nothing. */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MobclickAgent {
    public static final List<String> EVENTS = new ArrayList<>();
    private static boolean started;

    private MobclickAgent() {
    }

    public static void init(Context context) {
        started = true;
    }

    public static void onEvent(Context context, String eventId) {
        if (started) {
            EVENTS.add(eventId);
        }
    }
}
