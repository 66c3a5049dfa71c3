/* Stand-in for the analytics SDK (not rebuilt): its methods do nothing and nothing is sent. */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void init(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
