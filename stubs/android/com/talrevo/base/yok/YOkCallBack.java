/* Stand-in for the ad SDK's config callback (not rebuilt). */
package com.talrevo.base.yok;

public abstract class YOkCallBack {
    public abstract void finish();
}
