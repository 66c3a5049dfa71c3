/* Stand-in for the ad SDK's ad position bean (not rebuilt). */
package com.talrevo.base.mode;

public class YBean {
    public final String positionId;

    public YBean(String positionId) {
        this.positionId = positionId;
    }
}
