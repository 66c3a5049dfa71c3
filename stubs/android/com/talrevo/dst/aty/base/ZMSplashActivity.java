/*
 * Stand-in for the ad SDK's splash base activity (not rebuilt): it sets the layout, then runs
 * the subclass's view, data and config steps. There is no splash ad to show.
 */
package com.talrevo.dst.aty.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ZMSplashActivity extends AppCompatActivity {
    protected abstract int setZMLayoutId();

    protected abstract void initZMView(Bundle savedInstanceState);

    protected abstract void initZMData();

    protected abstract void getZMAllConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setZMLayoutId());
        initZMView(savedInstanceState);
        initZMData();
        getZMAllConfig();
    }

    /** Would show a splash ad; none is shown here. */
    public void initZMSplsh() {
    }
}
