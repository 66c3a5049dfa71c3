/*
 * Stand-in for the ad SDK's ad loader (not rebuilt). There is no ad to show, so load() ends the
 * ad at once: the callback's onClose(), when one is set.
 */
package com.talrevo.luck.na_and_vi;

import android.app.Activity;
import android.view.ViewGroup;

import com.talrevo.base.mode.YBean;
import com.talrevo.luck.listener.YResultCallBack;

public final class LuckSource {
    private final YResultCallBack callBack;

    private LuckSource(YResultCallBack callBack) {
        this.callBack = callBack;
    }

    public void load() {
        if (callBack != null) {
            callBack.onClose();
        }
    }

    public static final class Builder {
        private YResultCallBack callBack;

        public Builder(Activity activity, YBean bean) {
        }

        public Builder setPreload(boolean preload) {
            return this;
        }

        public Builder setYResultCallBack(YResultCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setViewGroup(ViewGroup viewGroup) {
            return this;
        }

        public LuckSource builder() {
            return new LuckSource(callBack);
        }
    }
}
