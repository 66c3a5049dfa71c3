/*
 * Shows a grid of almanac activity terms grouped under category headers, lets the user pick
 * between two modes, and opens YJDetailActivity for a tapped term. initView pads the top bar,
 * wires the back button and two tabs that write isChoose, flattens six term lists into dataList as
 * one header followed by its terms, and hands that list to a three-column grid adapter. A tap
 * either loads an interstitial first and navigates once it closes, or navigates at once; both
 * paths send isChoose as "type" and the tapped text as "content".
 */
package com.kc.weather.cloudenjoyment.ui.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.base.YSky;
import com.talrevo.base.mode.YBean;
import com.talrevo.luck.listener.YResultCallBack;
import com.talrevo.luck.na_and_vi.LuckSource;
import com.kc.weather.cloudenjoyment.R;
import com.kc.weather.cloudenjoyment.adapter.YXRcvGridTitleAdapter;
import com.kc.weather.cloudenjoyment.bean.GridItem;
import com.kc.weather.cloudenjoyment.ui.base.BaseActivity;
import com.kc.weather.cloudenjoyment.util.YXStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class YJSearchActivity extends BaseActivity {
    /**
     * Read only when a term is tapped, so switching tabs changes what the next tap sends without
     * rebuilding the grid.
     */
    public int isChoose = 1; //1为宜 2为忌

    /**
     * Several hot terms also appear in a category list below; each occurrence becomes its own
     * GridItem, so the grid shows them twice.
     */
    public List<String> hotList = CollectionsKt.listOf(new String[]{"嫁娶", "入宅", "会亲友", "开市", "出行", "订盟", "置产", "盖屋", "祈福"});
    public List<String> marriageList = CollectionsKt.listOf(new String[]{"嫁娶", "纳采", "纳婿", "安床", "问名", "合帐"});
    public List<String> lifeList = CollectionsKt.listOf(new String[]{"会亲友", "出行", "扫舍", "入学", "理发", "习艺", "伐木", "栽种", "求医", "探病", "针灸", "移徙"});
    public List<String> businessList = CollectionsKt.listOf(new String[]{"开市", "开仓", "出货财", "赴任", "订盟", "纳财", "立券", "交易", "置产"});
    public List<String> architectureList = CollectionsKt.listOf(new String[]{"盖屋", "入宅", "开渠", "动土", "作灶", "造仓", "作梁", "上梁", "掘井"});
    public List<String> sacrificeList = CollectionsKt.listOf(new String[]{"祭祀", "求嗣", "开光", "祈福", "入殓", "安葬", "安香", "修坟", "行丧"});
    /**
     * Built in display order inside initView; the adapter receives this same list.
     */
    public List<GridItem> dataList;

    @Override
    public void initView(Bundle bundle) {
        // Pads the top bar so its content sits below the status bar.
        YXStatusBarUtil.INSTANCE.setPaddingSmart(this, findViewById(R.id.rl_top));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                YJSearchActivity.this.finish();
            }
        });

        // The two tab listeners set isChoose and swap which underline view is visible; the grid
        // data stays the same in both modes.
        findViewById(R.id.ll_title_ji).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                isChoose = 2;
                findViewById(R.id.view_ji).setVisibility(View.VISIBLE);
                findViewById(R.id.view_yi).setVisibility(View.INVISIBLE);
            }
        });

        findViewById(R.id.ll_title_yi).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                isChoose = 1;
                findViewById(R.id.view_ji).setVisibility(View.INVISIBLE);
                findViewById(R.id.view_yi).setVisibility(View.VISIBLE);
            }
        });

        dataList = new ArrayList<>();
        // Three spans per row; plain term cells wrap every three items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        RecyclerView rvYj = findViewById(R.id.rv_yj);
        rvYj.setLayoutManager(gridLayoutManager);

        // A header carries the title flag and an icon, while term items carry only text, which is
        // what lets the adapter tell the two apart.
        GridItem hotTitleModel = new GridItem();
        hotTitleModel.setText("热门");
        hotTitleModel.setDrawableId(R.mipmap.yj_hot);
        hotTitleModel.setTitle(true);
        dataList.add(hotTitleModel);
        // Hot section adds 1 header plus 9 terms, so 10 entries; all six sections give 6 headers
        // plus 54 terms, 60 entries in total.
        for (String str : hotList) {
            GridItem hotModel = new GridItem();
            hotModel.setText(str);
            dataList.add(hotModel);
        }

        GridItem marriageTitleModel = new GridItem();
        marriageTitleModel.setText("婚姻");
        marriageTitleModel.setDrawableId(R.mipmap.yj_marriage);
        marriageTitleModel.setTitle(true);
        dataList.add(marriageTitleModel);
        for (String str : marriageList) {
            GridItem hotModel = new GridItem();
            hotModel.setText(str);
            dataList.add(hotModel);
        }

        GridItem lifeTitleModel = new GridItem();
        lifeTitleModel.setText("生活");
        lifeTitleModel.setDrawableId(R.mipmap.yj_life);
        lifeTitleModel.setTitle(true);
        dataList.add(lifeTitleModel);
        for (String str : lifeList) {
            GridItem hotModel = new GridItem();
            hotModel.setText(str);
            dataList.add(hotModel);
        }

        GridItem businessTitleModel = new GridItem();
        businessTitleModel.setText("工商");
        businessTitleModel.setDrawableId(R.mipmap.yj_business);
        businessTitleModel.setTitle(true);
        dataList.add(businessTitleModel);
        for (String str : businessList) {
            GridItem hotModel = new GridItem();
            hotModel.setText(str);
            dataList.add(hotModel);
        }

        GridItem architectureTitleModel = new GridItem();
        architectureTitleModel.setText("建筑");
        architectureTitleModel.setDrawableId(R.mipmap.yj_architecture);
        architectureTitleModel.setTitle(true);
        dataList.add(architectureTitleModel);
        for (String str : architectureList) {
            GridItem hotModel = new GridItem();
            hotModel.setText(str);
            dataList.add(hotModel);
        }

        GridItem sacrificeTitleModel = new GridItem();
        sacrificeTitleModel.setText("祭祀");
        sacrificeTitleModel.setDrawableId(R.mipmap.yj_sacrifice);
        sacrificeTitleModel.setTitle(true);
        dataList.add(sacrificeTitleModel);
        for (String str : sacrificeList) {
            GridItem hotModel = new GridItem();
            hotModel.setText(str);
            dataList.add(hotModel);
        }


        YXRcvGridTitleAdapter yXRcvGridTitleAdapter = new YXRcvGridTitleAdapter(this, dataList);
        // The adapter reports the tapped item's text, which is forwarded unchanged as the
        // "content" extra.
        yXRcvGridTitleAdapter.setOnClickListener(new YXRcvGridTitleAdapter.OnClickListener() {
            @Override
            public final void click(String s) {
                // The interstitial path runs only when both YSky checks return true; otherwise the
                // else branch navigates directly.
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    YBean yInterstitial = YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL));
                    // Navigation lives only in onClose, so the detail screen opens after the ad is
                    // dismissed; onSuccess does nothing.
                    new LuckSource.Builder(YJSearchActivity.this, yInterstitial).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // Each tap builds a fresh Intent and stores it as this activity's own
                            // intent before adding extras, so extras from an earlier tap never
                            // carry over.
                            YJSearchActivity.this.setIntent(new Intent(YJSearchActivity.this, YJDetailActivity.class));
                            YJSearchActivity.this.getIntent().putExtra("type", YJSearchActivity.this.isChoose);
                            YJSearchActivity.this.getIntent().putExtra("content", s);
                            YJSearchActivity.this.startActivity(YJSearchActivity.this.getIntent());
                        }

                        @Override
                        public void onSuccess() {
                        }
                    }).builder().load();
                } else {
                    // Same intent setup as the ad path, with the current isChoose and tapped text.
                    setIntent(new Intent(YJSearchActivity.this, YJDetailActivity.class));
                    getIntent().putExtra("type", isChoose);
                    getIntent().putExtra("content", s);
                    startActivity(getIntent());
                }
            }
        });

        // The adapter is attached only after dataList is fully built.
        rvYj.setAdapter(yXRcvGridTitleAdapter);
    }

    /**
     * Left empty because every view and the grid data are set up in initView.
     */
    @Override
    public void initData() {
    }

    /**
     * The layout must contain every id looked up in initView, such as rl_top, rv_yj and the tab
     * views, or findViewById returns null there.
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_yj_search;
    }
}
