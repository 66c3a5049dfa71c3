/*
 * Shows a Chinese almanac page for one solar date and lets the user step to the previous or next
 * day or pick a date from a dialog. Every date change goes through dealData, which stores mYear,
 * mMonth and mDay, redraws the title and lunar-day text, and calls getLunarData. getLunarData
 * fills the day's text fields and tag lists from LunarCalendar, rebuilds mData with twelve
 * two-hour entries through getTimeHL, and hands that list to a horizontal RecyclerView in
 * getHourYJ. initView wires every click handler first and renders the starting date last. Several
 * entries pass through a LuckSource load, gated on two YSky flags, before their action runs.
 */
package com.kc.weather.cloudenjoyment.ui.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.base.YSky;
import com.talrevo.luck.listener.YResultCallBack;
import com.talrevo.luck.na_and_vi.LuckSource;
import com.kc.weather.cloudenjoyment.R;
import com.kc.weather.cloudenjoyment.adapter.YXHourAdapter;
import com.kc.weather.cloudenjoyment.bean.TimeParameterBean;
import com.kc.weather.cloudenjoyment.dialog.CalendarSelectDialog;
import com.kc.weather.cloudenjoyment.ui.base.BaseActivity;
import com.kc.weather.cloudenjoyment.ui.wb.WebHelper;
import com.kc.weather.cloudenjoyment.util.YXCalendarUtils;
import com.kc.weather.cloudenjoyment.util.YXDateUtil;
import com.kc.weather.cloudenjoyment.util.YXFormatUtils;
import com.kc.weather.cloudenjoyment.util.YXMmkvUtil;
import com.kc.weather.cloudenjoyment.util.YXRxUtils;
import com.kc.weather.cloudenjoyment.util.YXStatusBarUtil;
import com.kc.weather.cloudenjoyment.view.FlowLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import extensions.base.base.launch.ActivityLauncher;
import kotlin.Pair;
import lib.calendar.base.base.util.helper.CalendarDates;
import lib.calendar.base.base.util.helper.LunarDateFormatter;
import lib.lunar.base.LunarCalendar;

/**
 * The activity's state lives in public fields that the date helpers, the dialog callbacks and the
 * click handlers all read and write on the main thread.
 */
public final class AlmanacActivity extends BaseActivity {
    /**
     * mDay, mMonth and mYear hold the date being shown, with a 1-12 month. Only dealData assigns
     * them, and toLastOrNextDay, showDialog and getLunarData read them back.
     */
    public int mDay;
    public int mMonth;
    public int mYear;
    /**
     * A new dialog is built on each showDialog call, seeded with the current mYear, mMonth and
     * mDay, so the field only keeps the most recent one.
     */
    public CalendarSelectDialog calendarSelectDialog;
    /**
     * Year, month and day triple that picks the first date rendered. It starts as today, initView
     * replaces it with the "time" intent extra when that is present, and the dialog's toDay
     * callback resets it to today.
     */
    public int[] cDate = CalendarDates.todayDate();
    /**
     * Twelve hour entries for the shown date in slot order. The field is null until the first
     * getLunarData call, then a new list replaces it on every date change. The adapter and the
     * hour detail screen both receive it.
     */
    public ArrayList<TimeParameterBean> mData;

    /**
     * Entry point for every date change. The fields are stored before the view checks, so
     * toLastOrNextDay and showDialog see the new date even when nothing is redrawn.
     */
    private final void dealData(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
        // The whole redraw, including getLunarData and the mData rebuild, runs only when both
        // tv_title and tv_lunarDay exist in the layout. Otherwise mData keeps the previous date's
        // entries.
        if (findViewById(R.id.tv_title) != null) {
            if (findViewById(R.id.tv_lunarDay) != null) {
                TextView tvTitle = findViewById(R.id.tv_title);
                // Month and day are not zero padded, so 2024-03-05 shows as 2024年3月5日.
                tvTitle.setText(mYear + "年" + mMonth + "月" + mDay + "日");
                // Only the first two elements of the returned array are joined and shown, with no
                // separator.
                String[] lunar = LunarDateFormatter.formatLunar(mYear, mMonth, mDay);
                TextView tvLunarDay = findViewById(R.id.tv_lunarDay);
                tvLunarDay.setText(lunar[0] + lunar[1]);
                // The same unpadded numbers build the date string, so strToDate receives for
                // example "2024-3-5" against the "yyyy-MM-dd" pattern.
                getLunarData(YXDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay, "yyyy-MM-dd"));
            }
        }
    }

    /**
     * Builds a new adapter on each call and attaches it with a horizontal LinearLayoutManager. It
     * must run after getLunarData has filled mData, because setNewInstance is given the list as it
     * is at that moment.
     */
    private final void getHourYJ() {
        // If the layout has no rcv_time_yj the hour list is left untouched, but mData has still
        // been rebuilt for the new date.
        if (findViewById(R.id.rcv_time_yj) == null) {
            return;
        }
        YXHourAdapter yXHourAdapter = new YXHourAdapter();
        RecyclerView rcv_time_yj = findViewById(R.id.rcv_time_yj);
        rcv_time_yj.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcv_time_yj.setAdapter(yXHourAdapter);
        yXHourAdapter.setNewInstance(mData);
        // Every gesture that ends with ACTION_UP on the list also clicks ll_hour_yj, so a tap on
        // an hour cell acts like a tap on the row above it. Returning false leaves the event
        // unconsumed, so the RecyclerView still handles its own scrolling.
        rcv_time_yj.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    findViewById(R.id.ll_hour_yj).performClick();
                }
                return false;
            }
        });
    }

    /**
     * Renders every almanac field for solarDate, which dealData passes as midnight of the shown
     * day. It then builds the per-slot data, and its last step is getHourYJ.
     */
    private final void getLunarData(Date solarDate) {
        LunarCalendar lunar = LunarCalendar.fromDate(solarDate);

        TextView tvGanzhiSxWeek = findViewById(R.id.tv_ganzhi_sx_week);
        // Joins the year, month and day names with the zodiac animal and week name, then appends
        // the week-of-year number that YXCalendarUtils computes from the stored solar date, not
        // from the lunar one.
        tvGanzhiSxWeek.setText(lunar.getYearName() + "年 " + lunar.getMonthName() + "月 " + lunar.getDayName() + "日【属" + lunar.getZodiac() + "】周" + lunar.getWeekName() + " 第" + YXCalendarUtils.getNumberWeek(mYear, mMonth, mDay) + "周");
        TextView tvHdYear = findViewById(R.id.tv_hd_year);
        // The lunar year number plus 2697 is formatted into the label. A year number of 2024, for
        // example, gives 4721.
        tvHdYear.setText("黄帝纪元" + YXFormatUtils.formatInteger(lunar.getYearNumber() + 2697) + "年");

        // Each tag container is emptied before it is filled again. Without this, stepping through
        // days would append new tags after the old ones.
        if (findViewById(R.id.fl_yi_text) != null) {
            ((FlowLayout) findViewById(R.id.fl_yi_text)).removeAllViews();
        }
        if (findViewById(R.id.fl_ji_text) != null) {
            ((FlowLayout) findViewById(R.id.fl_ji_text)).removeAllViews();
        }
        // One item_almanac_tag view is inflated per entry. With a null parent and attach set to
        // false, the view is detached until addView places it in the FlowLayout. An empty list
        // leaves the container empty.
        for (String item : lunar.getYiList()) {
            View inflate_value = LayoutInflater.from(this).inflate(R.layout.item_almanac_tag, null, false);
            TextView tvValue = inflate_value.findViewById(R.id.tvValue);
            tvValue.setText(item);
            ((FlowLayout) findViewById(R.id.fl_yi_text)).addView(inflate_value);
        }

        for (String item : lunar.getJiList()) {
            View inflate_value = LayoutInflater.from(this).inflate(R.layout.item_almanac_tag, null, false);
            TextView tvValue = inflate_value.findViewById(R.id.tvValue);
            tvValue.setText(item);
            ((FlowLayout) findViewById(R.id.fl_ji_text)).addView(inflate_value);
        }

        TextView tvWuxing = findViewById(R.id.tv_wuxing);
        tvWuxing.setText(lunar.getWuXing());
        TextView tvChongsha = findViewById(R.id.tv_chongsha);
        // Produces 冲 followed by the clashing animal, a space, then 煞 followed by the direction
        // text that getShenSha returns.
        tvChongsha.setText("冲" + lunar.getChongZodiac() + " 煞" + lunar.getShenSha());
        TextView tvZhishen = findViewById(R.id.tv_zhishen);
        tvZhishen.setText(lunar.getZhiShen());
        TextView tvXingxiu = findViewById(R.id.tv_xingxiu);
        // The three lunar mansion parts are joined with no separators.
        tvXingxiu.setText(lunar.getXingXiu() + lunar.getXingXiuGroup() + lunar.getXingXiuAnimal());
        TextView tvPengzu = findViewById(R.id.tv_pengzu);
        tvPengzu.setText(lunar.getPengZuGan() + lunar.getPengZuZhi());

        // Same clear-then-fill pattern as the yi and ji lists, here for the auspicious-spirit
        // container and then the inauspicious one.
        if (findViewById(R.id.fl_jishenyiqu) != null) {
            ((FlowLayout) findViewById(R.id.fl_jishenyiqu)).removeAllViews();
        }
        for (String item : lunar.getJiShenYiQu()) {
            View inflate_value = LayoutInflater.from(this).inflate(R.layout.item_almanac_tag, null, false);
            TextView tvValue = inflate_value.findViewById(R.id.tvValue);
            tvValue.setText(item);
            ((FlowLayout) findViewById(R.id.fl_jishenyiqu)).addView(inflate_value);
        }
        if (findViewById(R.id.fl_xiongshenyiji) != null) {
            ((FlowLayout) findViewById(R.id.fl_xiongshenyiji)).removeAllViews();
        }
        for (String item : lunar.getXiongShenYiJi()) {
            View inflate_value = LayoutInflater.from(this).inflate(R.layout.item_almanac_tag, null, false);
            TextView tvValue = inflate_value.findViewById(R.id.tvValue);
            tvValue.setText(item);
            ((FlowLayout) findViewById(R.id.fl_xiongshenyiji)).addView(inflate_value);
        }

        // Direct findViewById calls with no null check, so these text views are assumed to exist
        // in activity_almanac.
        TextView tvJinritaishen = findViewById(R.id.tv_jinritaishen);
        tvJinritaishen.setText(lunar.getJinRiTaiShen());
        TextView tvJianchu = findViewById(R.id.tv_jianchu);
        // The 建除 term gets 日 appended, for example 建 becomes 建日.
        tvJianchu.setText(lunar.getJianChu() + "日");


        // A new list replaces the old one instead of being cleared, so any holder of the previous
        // list keeps the previous date's entries.
        mData = new ArrayList<TimeParameterBean>();

        // One entry for each of the twelve two-hour periods of the day
        LunarCalendar d1 = LunarCalendar.fromDate(YXDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 00:00", "yyyy-MM-dd HH:mm"));
        // Each sample time is the even hour inside its labelled slot, so 02:00 falls in
        // 01:00-02:59. The first slot is labelled from 23:00, yet it is sampled at 00:00 of the
        // same day, not at 23:00 of the day before.
        LunarCalendar d2 = LunarCalendar.fromDate(YXDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 02:00", "yyyy-MM-dd HH:mm"));
        LunarCalendar d3 = LunarCalendar.fromDate(YXDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 04:00", "yyyy-MM-dd HH:mm"));
        LunarCalendar d4 = LunarCalendar.fromDate(YXDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 06:00", "yyyy-MM-dd HH:mm"));
        LunarCalendar d5 = LunarCalendar.fromDate(YXDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 08:00", "yyyy-MM-dd HH:mm"));
        LunarCalendar d6 = LunarCalendar.fromDate(YXDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 10:00", "yyyy-MM-dd HH:mm"));
        LunarCalendar d7 = LunarCalendar.fromDate(YXDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 12:00", "yyyy-MM-dd HH:mm"));
        LunarCalendar d8 = LunarCalendar.fromDate(YXDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 14:00", "yyyy-MM-dd HH:mm"));
        LunarCalendar d9 = LunarCalendar.fromDate(YXDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 16:00", "yyyy-MM-dd HH:mm"));
        LunarCalendar d10 = LunarCalendar.fromDate(YXDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 18:00", "yyyy-MM-dd HH:mm"));
        LunarCalendar d11 = LunarCalendar.fromDate(YXDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 20:00", "yyyy-MM-dd HH:mm"));
        LunarCalendar d12 = LunarCalendar.fromDate(YXDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 22:00", "yyyy-MM-dd HH:mm"));
        // The call order fixes the list order, so index 0 is the 23:00 slot and index 11 is the
        // 21:00 slot, matching the left-to-right order of the hour list.
        getTimeHL("23:00-00:59", d1);
        getTimeHL("01:00-02:59", d2);
        getTimeHL("03:00-04:59", d3);
        getTimeHL("05:00-06:59", d4);
        getTimeHL("07:00-08:59", d5);
        getTimeHL("09:00-10:59", d6);
        getTimeHL("11:00-12:59", d7);
        getTimeHL("13:00-14:59", d8);
        getTimeHL("15:00-16:59", d9);
        getTimeHL("17:00-18:59", d10);
        getTimeHL("19:00-20:59", d11);
        getTimeHL("21:00-22:59", d12);
        // Called only after all twelve entries are added, so the adapter receives a complete list.
        getHourYJ();
    }

    /**
     * Appends one TimeParameterBean built from the lunar data at the slot's sample time. The null
     * check only matters if this is called before getLunarData assigns mData. Inside getLunarData
     * the list always exists.
     */
    private final void getTimeHL(String timeSlot, LunarCalendar d1) {
        if (mData != null) {
            // The conflict text has the form 冲X (GZ) 煞Y, where GZ is getChongGanZhi directly
            // followed by getChongBranch. The four deity fields each get a prefix label with a
            // dash, and luck and note are passed through unchanged.
            mData.add(new TimeParameterBean(d1.getHourStem(), d1.getHourBranch(), d1.getHourAnimal(), timeSlot, "冲" + d1.getChongSymbol() + " (" + d1.getChongGanZhi() + d1.getChongBranch() + ") " + "煞" + d1.getShenShaHour(), "财神—" + d1.getCaiShen(), "喜神—" + d1.getXiShen(), "福神—" + d1.getFuShen(), "阳贵—" + d1.getYangGui(), d1.getHourLuck(), d1.getHourNote()));
        }
    }

    /**
     * Opens a date picker on the current date. Both dialog outcomes feed back into dealData, so
     * the selected date follows the same redraw path as day stepping.
     */
    final void showDialog() {
        calendarSelectDialog = new CalendarSelectDialog(this, mYear, mMonth, mDay);
        if (calendarSelectDialog != null) {
            calendarSelectDialog.setOnSelectButtonListener(new CalendarSelectDialog.OnSelectButtonListener() {
                @Override
                public void toDate(int year, int month, int day) {
                    dealData(year, month, day);
                }

                @Override
                public void toDay() {
                    // cDate is refreshed before use, so "today" is correct even when the page was
                    // opened on a date passed in the intent or left open past midnight.
                    cDate = CalendarDates.todayDate();
                    dealData(cDate[0], cDate[1], cDate[2]);
                }
            });
        }
        if (calendarSelectDialog != null) {
            calendarSelectDialog.show();
        }
    }

    /**
     * Moves the shown date by dayNumber days. The buttons below pass -1 and +1.
     */
    private final void toLastOrNextDay(int dayNumber) {
        Calendar calendar = Calendar.getInstance();
        // The date is rebuilt from the stored fields, not from cDate, so repeated steps build on
        // each other. Three presses of the right arrow from 2024-2-28 land on 2024-3-2.
        calendar.setTime(YXDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay, "yyyy-MM-dd"));
        // Adding to DAY_OF_MONTH rolls over month and year boundaries. For example, 2024-3-1 with
        // -1 gives 2024-2-29, and 2024-12-31 with +1 gives 2025-1-1.
        calendar.add(Calendar.DAY_OF_MONTH, dayNumber);
        // MONTH is zero-based, so the +1 keeps mMonth in the 1-12 range that the rest of this
        // class formats and passes around.
        dealData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Handlers are registered first and dealData runs last, so every view exists and has its
     * listener before the first render fills mData.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        YXStatusBarUtil.INSTANCE.setPaddingSmart(this, findViewById(R.id.rl_top));
        // Writes true under the "isFirst" key each time this page's views are set up.
        YXMmkvUtil.set("isFirst", true);
        // getExtras() is dereferenced directly, so the page expects an extras bundle. When "time"
        // is absent, cDate keeps today's date. A present array must hold at least year, month and
        // day, because dealData later reads indices 0 to 2.
        int[] intArray = getIntent().getExtras().getIntArray("time");
        if (intArray != null) {
            cDate = intArray;
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        TextView tv_title = findViewById(R.id.tv_title);
        // Tapping the title opens the date dialog.
        YXRxUtils.INSTANCE.doubleClick(tv_title, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                // When both YSky flags are true, a LuckSource is built for the interstitial
                // position, and showDialog runs only from its onClose callback. Otherwise the
                // dialog opens at once. The same gate-then-act shape repeats for each entry wired
                // below.
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            showDialog();
                        }

                        // onSuccess is empty, so only onClose leads to the follow-up action.
                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    showDialog();
                }
            }
        });
        ImageView iv_left = findViewById(R.id.iv_left);
        YXRxUtils.INSTANCE.doubleClick(iv_left, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                // Previous day.
                toLastOrNextDay(-1);
            }
        });
        ImageView iv_right = findViewById(R.id.iv_right);
        YXRxUtils.INSTANCE.doubleClick(iv_right, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                // Next day.
                toLastOrNextDay(1);
            }
        });
        TextView tv_jr_search = findViewById(R.id.tv_jr_search);
        YXRxUtils.INSTANCE.doubleClick(tv_jr_search, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                // The analytics event is sent before the gate, so it is counted whether or not the
                // LuckSource path is taken.
                MobclickAgent.onEvent(AlmanacActivity.this, "jrcx");
                if (YSky.getYIsShow() && YSky.isYTagApp()) {

                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // Starts YJSearchActivity with an empty Pair array, so no extras are
                            // passed.
                            ActivityLauncher.launch(AlmanacActivity.this, YJSearchActivity.class, new Pair[0]);
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    ActivityLauncher.launch(AlmanacActivity.this, YJSearchActivity.class, new Pair[0]);
                }
            }
        });
        LinearLayout ll_hour_yj = findViewById(R.id.ll_hour_yj);
        YXRxUtils.INSTANCE.doubleClick(ll_hour_yj, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                // Sends the hour-row analytics event, then opens the detail screen through the
                // same gate.
                MobclickAgent.onEvent(AlmanacActivity.this, "scyj");
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // mData is read when onClose fires, so the detail screen gets the
                            // entries of whatever date is shown at that moment.
                            HourYJDetailActivity.Companion.actionStart(AlmanacActivity.this, mData);
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    HourYJDetailActivity.Companion.actionStart(AlmanacActivity.this, mData);
                }
            }
        });
        ImageView iv_ljcs = findViewById(R.id.iv_ljcs);
        YXRxUtils.INSTANCE.doubleClick(iv_ljcs, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // Opens the named page in WebHelper's web view, with the second
                            // argument as its title.
                            WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/yishengbazixiangpi/index?channel=YOUR_CHANNEL_ID", "热门测算");
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/yishengbazixiangpi/index?channel=YOUR_CHANNEL_ID", "热门测算");
                }
            }
        });
        LinearLayout ll_zgjm = findViewById(R.id.ll_zgjm);
        YXRxUtils.INSTANCE.doubleClick(ll_zgjm, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // Same gate-then-open pattern with a different page and title.
                            WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/ytgchenggupimingtuiyun/index?channel=YOUR_CHANNEL_ID", "袁天罡批命");
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/ytgchenggupimingtuiyun/index?channel=YOUR_CHANNEL_ID", "袁天罡批命");
                }
            }
        });
        LinearLayout ll_cy = findViewById(R.id.ll_cy);
        YXRxUtils.INSTANCE.doubleClick(ll_cy, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // The ll_cy row and the iv_lapd image further down open this same page
                            // with the same title.
                            WebHelper.INSTANCE.showWeb(AlmanacActivity.this, " https://fortune.example/baziyinyuan/index?channel=YOUR_CHANNEL_ID", "八字姻缘");
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    WebHelper.INSTANCE.showWeb(AlmanacActivity.this, " https://fortune.example/baziyinyuan/index?channel=YOUR_CHANNEL_ID", "八字姻缘");
                }
            }
        });
        LinearLayout ll_xmpm = findViewById(R.id.ll_xmpm);
        YXRxUtils.INSTANCE.doubleClick(ll_xmpm, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // Same gate-then-open pattern with a different page and title.
                            WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/ziweiyishengdayun/index?channel=YOUR_CHANNEL_ID", "紫微斗数论命书");
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/ziweiyishengdayun/index?channel=YOUR_CHANNEL_ID", "紫微斗数论命书");
                }
            }
        });
        LinearLayout ll_zyyg = findViewById(R.id.ll_zyyg);
        YXRxUtils.INSTANCE.doubleClick(ll_zyyg, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // The iv_aisxyjy image further down opens this same page with the same
                            // title.
                            WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/guiguzibaishutuiming/index?channel=YOUR_CHANNEL_ID", "鬼谷子百数推命");
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/guiguzibaishutuiming/index?channel=YOUR_CHANNEL_ID", "鬼谷子百数推命");
                }
            }
        });
        LinearLayout ll_zyqm = findViewById(R.id.ll_zyqm);
        YXRxUtils.INSTANCE.doubleClick(ll_zyqm, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // Same gate-then-open pattern, on a different host from the
                            // neighbouring entries.
                            WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://naming.example/baziqiming/index?channel=YOUR_CHANNEL_ID", "八字起名");
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://naming.example/baziqiming/index?channel=YOUR_CHANNEL_ID", "八字起名");
                }
            }
        });
        LinearLayout ll_xzpd = findViewById(R.id.ll_xzpd);
        YXRxUtils.INSTANCE.doubleClick(ll_xzpd, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // The iv_zwmgxp image further down opens this same page with the same
                            // title.
                            WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/ziweidoushu/index?channel=YOUR_CHANNEL_ID", "紫微斗数排盘");
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/ziweidoushu/index?channel=YOUR_CHANNEL_ID", "紫微斗数排盘");
                }
            }
        });
        LinearLayout ll_syxp = findViewById(R.id.ll_syxp);
        YXRxUtils.INSTANCE.doubleClick(ll_syxp, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // Same gate-then-open pattern with a different page and title.
                            WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/jingpinshiyexiangpi/index?channel=YOUR_CHANNEL_ID", "事业详批");
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/jingpinshiyexiangpi/index?channel=YOUR_CHANNEL_ID", "事业详批");
                }
            }
        });
        LinearLayout ll_sss = findViewById(R.id.ll_sss);
        YXRxUtils.INSTANCE.doubleClick(ll_sss, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // Same gate-then-open pattern with a third host and its own channel
                            // parameter.
                            WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://divination.example/sanshengshi/index?channel=YOUR_SECOND_CHANNEL_ID", "三生石");
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://divination.example/sanshengshi/index?channel=YOUR_SECOND_CHANNEL_ID", "三生石");
                }
            }
        });
        ImageView iv_zwmgxp = findViewById(R.id.iv_zwmgxp);
        YXRxUtils.INSTANCE.doubleClick(iv_zwmgxp, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // Duplicates the ll_xzpd row's target and title.
                            WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/ziweidoushu/index?channel=YOUR_CHANNEL_ID", "紫微斗数排盘");
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/ziweidoushu/index?channel=YOUR_CHANNEL_ID", "紫微斗数排盘");
                }
            }
        });
        ImageView iv_aisxyjy = findViewById(R.id.iv_aisxyjy);
        YXRxUtils.INSTANCE.doubleClick(iv_aisxyjy, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // Duplicates the ll_zyyg row's target and title.
                            WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/guiguzibaishutuiming/index?channel=YOUR_CHANNEL_ID", "鬼谷子百数推命");
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/guiguzibaishutuiming/index?channel=YOUR_CHANNEL_ID", "鬼谷子百数推命");
                }
            }
        });
        ImageView iv_qcsqq = findViewById(R.id.iv_qcsqq);
        YXRxUtils.INSTANCE.doubleClick(iv_qcsqq, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // Same gate-then-open pattern with a different page and title.
                            WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/qiancaosi/index?channel=YOUR_CHANNEL_ID", "浅草寺求签");
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    WebHelper.INSTANCE.showWeb(AlmanacActivity.this, "https://fortune.example/qiancaosi/index?channel=YOUR_CHANNEL_ID", "浅草寺求签");
                }
            }
        });
        ImageView iv_lapd = findViewById(R.id.iv_lapd);
        YXRxUtils.INSTANCE.doubleClick(iv_lapd, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    new LuckSource.Builder(AlmanacActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true).setYResultCallBack(new YResultCallBack() {
                        @Override
                        public void onClose() {
                            // Duplicates the ll_cy row's target and title.
                            WebHelper.INSTANCE.showWeb(AlmanacActivity.this, " https://fortune.example/baziyinyuan/index?channel=YOUR_CHANNEL_ID", "八字姻缘");
                        }

                        @Override
                        public void onSuccess() {

                        }
                    }).builder().load();
                } else {
                    WebHelper.INSTANCE.showWeb(AlmanacActivity.this, " https://fortune.example/baziyinyuan/index?channel=YOUR_CHANNEL_ID", "八字姻缘");
                }
            }
        });
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            LinearLayout ll_al_bottom = findViewById(R.id.ll_al_bottom);
            ll_al_bottom.setVisibility(View.GONE);
        } else {
            LinearLayout ll_al_bottom = findViewById(R.id.ll_al_bottom);
            ll_al_bottom.setVisibility(View.GONE);
        }
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            // Under the same two flags, a native-position LuckSource is loaded into
            // fl_a_container, and it is preloaded like the interstitial ones.
            new LuckSource.Builder(this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_NATIVE))).setViewGroup(findViewById(R.id.fl_a_container)).setPreload(true).builder().load();
        }
        // First render. cDate holds today or the "time" extra, and this call fills mData before
        // any hour-row click can read it.
        dealData(cDate[0], cDate[1], cDate[2]);
    }


    /**
     * All setup and the first data load happen in initView, so this hook has nothing to do.
     */
    @Override
    public void initData() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_almanac;
    }
}
