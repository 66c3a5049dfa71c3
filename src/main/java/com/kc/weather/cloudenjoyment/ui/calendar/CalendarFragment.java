/*
 * Shows a month calendar with the chosen day's lunar details, a star-sign card and a set of
 * entries that open web pages, and keeps the calendar widget and the header texts in step. Setup
 * is deferred: initView shows a progress dialog and posts init 200 ms later, and init, guarded by
 * isInit, wires the listeners, fills the header for today through dealData and then closes that
 * dialog. Every way of picking a day (tapping a cell, paging months, the today icon, the date
 * dialog) moves the CalendarView and then calls dealData, which stores mYear/mMonth/mDay and
 * refreshes the texts through getLunarDate. The isClickOrDialog flag is set before the date dialog
 * opens and cleared in onDismiss, and while it is set, page changes do not replace the dialog's
 * choice. When YSky.getYIsShow() and YSky.isYTagApp() both hold, the title, lunar-day,
 * star-setting and web-entry taps run their action only from onClose of a LuckSource built for the
 * XT_INTERSTITIAL position.
 */
package com.kc.weather.cloudenjoyment.ui.calendar;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talrevo.base.YSky;
import com.talrevo.luck.listener.YResultCallBack;
import com.talrevo.luck.na_and_vi.LuckSource;
import com.kc.weather.cloudenjoyment.R;
import com.kc.weather.cloudenjoyment.calendarcore.weiget.CalendarView;
import com.kc.weather.cloudenjoyment.dialog.CalendarSelectDialog;
import com.kc.weather.cloudenjoyment.ui.base.BaseFragment;
import com.kc.weather.cloudenjoyment.ui.wb.WebHelper;
import com.kc.weather.cloudenjoyment.util.YXCalendarUtils;
import com.kc.weather.cloudenjoyment.util.YXDateUtil;
import com.kc.weather.cloudenjoyment.util.YXDateUtils;
import com.kc.weather.cloudenjoyment.util.YXLogUtils;
import com.kc.weather.cloudenjoyment.util.YXMmkvUtil;
import com.kc.weather.cloudenjoyment.util.YXRxUtils;
import com.kc.weather.cloudenjoyment.util.YXStatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import calendarlib.lunar.core.LunarCalendar;
import calendarlib.calendarview.ui.base.calendar.utils.CalendarUtil;
import calendarlib.calendarview.ui.base.calendar.utils.LunarDateFormatter;
import calendarlib.calendarview.ui.base.calendar.bean.CalendarDay;
import calendarlib.calendarview.ui.base.calendar.listener.OnPagerChangeListener;
import calendarlib.calendarview.ui.base.calendar.listener.OnSingleChooseListener;

public final class CalendarFragment extends BaseFragment implements Dialog.OnDismissListener {
    /**
     * Last page position reported to onPagerChanged. It starts at -1, so the first reported page,
     * at any position of 0 or more, counts as a forward move and is handled as "future".
     */
    public int currentPosition = -1;
    /**
     * Today's date as year, month and day, read once when the fragment is created and not
     * reassigned in this class. The today icon, both today buttons and the current-month check in
     * setDateDefault compare against it.
     */
    public int[] cDate = CalendarUtil.getTodayDate();
    /**
     * True from just before showDialog until the dialog's onDismiss. While it is set,
     * onPagerChanged only records the page.
     */
    public boolean isClickOrDialog;
    /**
     * A new dialog is created on every showDialog call and replaces the previous reference.
     */
    public CalendarSelectDialog calendarSelectDialog;
    /**
     * Set by the first init call, so setup runs once per fragment instance, whether it starts from
     * the delayed post in initView or from onHiddenChanged(false). This class never resets it.
     */
    public boolean isInit;
    /**
     * These three hold the day shown in the header and are written only by dealData. getLunarDate,
     * showDialog and the almanac intent read them.
     */
    public int mYear;
    public int mMonth;
    public int mDay;
    /**
     * A no-argument Handler is bound to the looper of the thread that constructs the fragment, so
     * the init posted in initView runs on that thread. onDestroyView clears its queue.
     */
    public Handler mHandler = new Handler();

    public final Handler getMHandler() {
        return mHandler;
    }

    /**
     * If the handler is replaced after initView has posted, the pending init stays on the old
     * handler, which onDestroyView no longer clears.
     */
    public final void setMHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Stores the chosen day, then refreshes the header. The today icon is hidden only when all
     * three parts equal cDate, so it shows whenever any other day is chosen. The title is year,
     * then 年, then month, then 月; for example, month 3 gives "…年3月". The lunar, week and zodiac
     * lines follow through getLunarDate, which reads the fields set here.
     */
    private void dealData(int year, int month, int dayOfMonth) {
        mYear = year;
        mMonth = month;
        mDay = dayOfMonth;
        if (cDate[0] == mYear && cDate[1] == mMonth && cDate[2] == mDay) {
            ImageView iv_today = (ImageView) getView().findViewById(R.id.iv_today);
            iv_today.setVisibility(View.GONE);
        } else {
            ImageView iv_today = (ImageView) getView().findViewById(R.id.iv_today);
            iv_today.setVisibility(View.VISIBLE);
        }
        // The fields are stored and the icon toggled before this check, so if the title view is
        // absent the fields are still updated and only the text refresh is skipped.
        if (((TextView) getView().findViewById(R.id.tv_title)) == null) return;
        TextView tv_title1 = (TextView) getView().findViewById(R.id.tv_title);
        tv_title1.setText(String.valueOf(year) + "年" + month + "月");
        getLunarDate();
    }

    /**
     * Depends on dealData having stored mYear/mMonth/mDay first. Fills three lines: the lunar
     * month and day strings from LunarDateFormatter joined with no separator, the week-of-year
     * number with the weekday, and the lunar year, lunar day and zodiac from LunarCalendar.
     */
    private void getLunarDate() {
        String[] lunarDate = LunarDateFormatter.formatLunar(mYear, mMonth, mDay);
        // If the lunar-day view is absent, the method returns before writing any of the three
        // lines.
        if (((TextView) getView().findViewById(R.id.tv_lunarDay)) == null) return;
        TextView tv_lunarDay1 = (TextView) getView().findViewById(R.id.tv_lunarDay);
        tv_lunarDay1.setText( lunarDate[0]+ lunarDate[1]);
        TextView tv_week1 = (TextView) getView().findViewById(R.id.tv_week);
        // For example, week 10 gives "第10周 ", then the weekday text from YXDateUtils, then " 宜忌".
        tv_week1.setText("第" + YXCalendarUtils.getNumberWeek(mYear, mMonth, mDay) + "周 " + YXDateUtils.getWeek(mYear, mMonth, mDay) + " 宜忌");
        // The date string is built from unpadded numbers: month 3 and day 5 give the year followed
        // by "-3-5". It is then parsed by YXDateUtil.strToDate with the "yyyy-MM-dd" pattern.
        LunarCalendar lunarCalendar = LunarCalendar.fromDate(YXDateUtil.strToDate(mYear+"-" + mMonth + "-" + mDay,"yyyy-MM-dd"));
        TextView tv_attributes1 = (TextView) getView().findViewById(R.id.tv_attributes);
        tv_attributes1.setText(lunarCalendar.getLunarYear() + "年 " + lunarCalendar.getLunarDay() + "日[属" + lunarCalendar.getZodiac() + "]");
    }

    @Override
    public void initData() {
        YXLogUtils.e("calendar initData");
    }

    @Override
    public void initView() {
        YXLogUtils.e("CalendarFragment initView");
        // Pads the top bar for the status bar right away, before the deferred setup runs.
        YXStatusBarUtil.INSTANCE.setPaddingSmart(requireActivity(), (RelativeLayout) getView().findViewById(R.id.rl_calendar_top));
        // This progress dialog stays up until init reaches dismissProgressDialog, or until
        // onDestroyView closes it.
        showProgressDialog(R.string.cal_click);
        // init runs 200 ms later on mHandler. If onHiddenChanged(false) has already run init by
        // then, this call returns at the isInit guard.
        mHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                CalendarFragment.this.init();
            }
        }, 200L);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A setup still pending would find no view; the progress dialog it would close goes too.
        mHandler.removeCallbacksAndMessages(null);
        dismissProgressDialog();
    }

    @Override
    public int setLayoutResId() {
        return R.layout.sze_base_fragment_calendar_layout;
    }

    /**
     * Sets the calendar to today's month and selects today, then attaches the page, day-tap and
     * click listeners. dealData fills the header for cDate, and the progress dialog from initView
     * is closed only after that. The star card and web entries are wired last.
     */
    private void init() {
        // Later calls return here, so listeners are never attached twice, whichever path calls
        // init.
        if (isInit) return;
        isInit = true;
        ((CalendarView) getView().findViewById(R.id.calendarView)).setYearMonth(String.valueOf(cDate[0]) + "." + cDate[1]);
        ((CalendarView) getView().findViewById(R.id.calendarView)).setSelectedDate(String.valueOf(cDate[0]) + "." + cDate[1] + "." + cDate[2]);
        ((CalendarView) getView().findViewById(R.id.calendarView)).refresh();
        ((CalendarView) getView().findViewById(R.id.calendarView)).setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public final void onPagerChanged(int position, int[] date) {
                Log.e("position", String.valueOf(position));
                // Suppressed during the dialog flow, but the position is recorded, so the next
                // page change is compared with the page the dialog went to.
                if (CalendarFragment.this.isClickOrDialog) {
                    CalendarFragment.this.currentPosition = position;
                    return;
                }
                // Direction comes from comparing with the last recorded position. Moving from 5 to
                // 4 is "past" and selects the new month's last day; moving from 5 to 6 is "future"
                // and selects day 1. An equal position calls nothing, but the position is still
                // recorded.
                if (position < CalendarFragment.this.currentPosition) {
                    CalendarFragment.this.setDateDefault(date[0], date[1], "past");
                } else if (position > CalendarFragment.this.currentPosition) {
                    CalendarFragment.this.setDateDefault(date[0], date[1], "future");
                }
                CalendarFragment.this.currentPosition = position;
            }
        });

        ((CalendarView) getView().findViewById(R.id.calendarView)).setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public final void onSingleChoose(View view, CalendarDay date) {

                ((CalendarView) CalendarFragment.this.getView().findViewById(R.id.calendarView)).selectDate(date.getDateParts()[0], date.getDateParts()[1], date.getDateParts()[2]);
                // Takes getDateParts in year, month, day order both for the widget selection and
                // for the stored day.
                CalendarFragment.this.dealData(date.getDateParts()[0], date.getDateParts()[1], date.getDateParts()[2]);
            }
        });
        ((ImageView) getView().findViewById(R.id.iv_today)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((CalendarView) CalendarFragment.this.getView().findViewById(R.id.calendarView)).scrollToToday();
                // Scrolls the widget to today and refills the header from cDate. This tap is not
                // gated on the YSky checks.
                CalendarFragment.this.dealData(CalendarFragment.this.cDate[0], CalendarFragment.this.cDate[1], CalendarFragment.this.cDate[2]);
            }
        });
        ((TextView) getView().findViewById(R.id.tv_title)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // With both YSky checks true, the dialog opens only from onClose of the
                // XT_INTERSTITIAL LuckSource, and onSuccess does nothing. On both branches
                // isClickOrDialog is set before showDialog, so page changes made while the dialog
                // is open do not apply month defaults.
                if (YSky.getYIsShow()&&YSky.isYTagApp()){
                    new LuckSource.Builder(requireActivity(),YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true)
                            .setYResultCallBack(new YResultCallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onClose() {
                                    CalendarFragment.this.isClickOrDialog = true;
                                    CalendarFragment.this.showDialog();
                                }
                            }).builder().load();
                }else {
                    CalendarFragment.this.isClickOrDialog = true;
                    CalendarFragment.this.showDialog();
                }
            }
        });
        ((LinearLayout) getView().findViewById(R.id.ll_lunarDay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Logs a "lunar" event with MobclickAgent before the YSky check, so every tap is
                // counted, even when the screen opens later from onClose.
                MobclickAgent.onEvent(requireActivity(), "lunar");
                if (YSky.getYIsShow()&&YSky.isYTagApp()){
                    new LuckSource.Builder(requireActivity(),YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true)
                            .setYResultCallBack(new YResultCallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onClose() {
                                    Intent intent = new Intent(CalendarFragment.this.getActivity(), AlmanacActivity.class);
                                    Bundle bundle = new Bundle();
                                    // AlmanacActivity receives the shown day as an int array under
                                    // "time", in year, month, day order. The fields are read when
                                    // this line runs, so in the gated branch the day sent is the
                                    // one shown at onClose.
                                    bundle.putIntArray("time", new int[]{mYear, mMonth, mDay});
                                    intent.putExtras(bundle);
                                    CalendarFragment.this.startActivity(intent);
                                }
                            }).builder().load();
                }else {
                    Intent intent = new Intent(CalendarFragment.this.getActivity(), AlmanacActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putIntArray("time", new int[]{mYear, mMonth, mDay});
                    intent.putExtras(bundle);
                    CalendarFragment.this.startActivity(intent);
                }

            }
        });

        // Fills the header for today before the progress dialog is closed.
        dealData(cDate[0], cDate[1], cDate[2]);
        if (getActivity()!= null) {
            // The XT_NATIVE LuckSource is loaded into fl_a_container only when an activity is
            // attached and both YSky checks hold. Otherwise the container is left as it is.
            if (YSky.getYIsShow()&&YSky.isYTagApp()) {
                new LuckSource.Builder(requireActivity(),
                        YSky.findXBeanByPositionId(YSky.decode(YSky.XT_NATIVE)))
                        .setViewGroup((FrameLayout) getView().findViewById(R.id.fl_a_container))
                        .setPreload(true)
                        .builder()
                        .load();
            }
        }

        dismissProgressDialog();

        // ll_botoom is hidden whatever the outcome of the YSky checks.
        if (YSky.getYIsShow()&&YSky.isYTagApp()) {
            LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.ll_botoom);
            linearLayout.setVisibility(View.GONE);
        } else {
            LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.ll_botoom);
            linearLayout.setVisibility(View.GONE);
        }
        // Fills the star-sign card from the stored choice. onActivityResult calls this again after
        // the picker returns.
        loadStar();
        TextView tv_star_setting1 = (TextView) getView().findViewById(R.id.tv_star_setting);
        // Opens StarSelectActivity with request code 999, gated like the other taps.
        // onActivityResult matches that code to reload the card.
        YXRxUtils.INSTANCE.doubleClick(tv_star_setting1, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow()&&YSky.isYTagApp()){
                    new LuckSource.Builder(requireActivity(),YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true)
                            .setYResultCallBack(new YResultCallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onClose() {

                                    Intent intent = new Intent(requireContext(), StarSelectActivity.class);
                                    startActivityForResult(intent,999);
                                }
                            }).builder().load();
                }else {
                    Intent intent = new Intent(requireContext(), StarSelectActivity.class);
                    startActivityForResult(intent,999);
                }

            }
        });

        // The tap targets from here on are each registered through YXRxUtils.INSTANCE.doubleClick.
        // Each opens one fixed page through WebHelper.showWeb with the title passed beside it,
        // directly or from the XT_INTERSTITIAL onClose when both YSky checks hold.
        LinearLayout ll_sm = (LinearLayout) getView().findViewById(R.id.ll_sm);
        YXRxUtils.INSTANCE.doubleClick(ll_sm, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow()&&YSky.isYTagApp()){
                    new LuckSource.Builder(requireActivity(),YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true)
                            .setYResultCallBack(new YResultCallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onClose() {
                                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/yishengbazixiangpi/index?channel=YOUR_CHANNEL_ID", "一生八字");
                                }
                            }).builder().load();
                }else {
                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/yishengbazixiangpi/index?channel=YOUR_CHANNEL_ID", "一生八字");
                }

            }
        });
        LinearLayout ll_ys = (LinearLayout) getView().findViewById(R.id.ll_ys);
        YXRxUtils.INSTANCE.doubleClick(ll_ys, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow()&&YSky.isYTagApp()){
                    new LuckSource.Builder(requireActivity(),YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true)
                            .setYResultCallBack(new YResultCallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onClose() {
                                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/mllhunianyuncheng/index?channel=YOUR_CHANNEL_ID", "虎年运程");
                                }
                            }).builder().load();
                }else {
                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/mllhunianyuncheng/index?channel=YOUR_CHANNEL_ID", "虎年运程");
                }
            }
        });
        LinearLayout ll_hh = (LinearLayout) getView().findViewById(R.id.ll_hh);
        YXRxUtils.INSTANCE.doubleClick(ll_hh, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow()&&YSky.isYTagApp()){
                    new LuckSource.Builder(requireActivity(),YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true)
                            .setYResultCallBack(new YResultCallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onClose() {
                                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/liuyaoshengua/index?channel=YOUR_CHANNEL_ID", "六爻神卦");
                                }
                            }).builder().load();
                }else {
                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/liuyaoshengua/index?channel=YOUR_CHANNEL_ID", "六爻神卦");
                }


            }
        });
        LinearLayout ll_hy = (LinearLayout) getView().findViewById(R.id.ll_hy);
        YXRxUtils.INSTANCE.doubleClick(ll_hy, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow()&&YSky.isYTagApp()){
                    new LuckSource.Builder(requireActivity(),YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true)
                            .setYResultCallBack(new YResultCallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onClose() {
                                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/zhengyuanbanlv/index?channel=YOUR_CHANNEL_ID", "正缘伴侣画像");
                                }
                            }).builder().load();
                }else {
                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/zhengyuanbanlv/index?channel=YOUR_CHANNEL_ID", "正缘伴侣画像");
                }
            }
        });
        LinearLayout ll_bzcy = (LinearLayout) getView().findViewById(R.id.ll_bzcy);
        YXRxUtils.INSTANCE.doubleClick(ll_bzcy, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow()&&YSky.isYTagApp()){
                    new LuckSource.Builder(requireActivity(),YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true)
                            .setYResultCallBack(new YResultCallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onClose() {
                                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/qiancaosi/index?channel=YOUR_CHANNEL_ID", "浅草寺");
                                }
                            }).builder().load();
                }else {
                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/qiancaosi/index?channel=YOUR_CHANNEL_ID", "浅草寺");
                }
            }
        });
        LinearLayout ll_xmfx = (LinearLayout) getView().findViewById(R.id.ll_xmfx);
        YXRxUtils.INSTANCE.doubleClick(ll_xmfx, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow()&&YSky.isYTagApp()){
                    new LuckSource.Builder(requireActivity(),YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true)
                            .setYResultCallBack(new YResultCallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onClose() {
                                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/xingmingxiangpi/index?channel=YOUR_CHANNEL_ID", "姓名详批");
                                }
                            }).builder().load();
                }else {
                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/xingmingxiangpi/index?channel=YOUR_CHANNEL_ID", "姓名详批");
                }
            }
        });
        LinearLayout ll_hdxq = (LinearLayout) getView().findViewById(R.id.ll_hdxq);
        YXRxUtils.INSTANCE.doubleClick(ll_hdxq, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow()&&YSky.isYTagApp()){
                    new LuckSource.Builder(requireActivity(),YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true)
                            .setYResultCallBack(new YResultCallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onClose() {
                                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/huangdaxian/index?channel=YOUR_CHANNEL_ID", "黄大仙签");
                                }
                            }).builder().load();
                }else {
                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/huangdaxian/index?channel=YOUR_CHANNEL_ID", "黄大仙签");
                }
            }
        });
        LinearLayout ll_zy = (LinearLayout) getView().findViewById(R.id.ll_zy);
        YXRxUtils.INSTANCE.doubleClick(ll_zy, new YXRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (YSky.getYIsShow()&&YSky.isYTagApp()){
                    new LuckSource.Builder(requireActivity(),YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))).setPreload(true)
                            .setYResultCallBack(new YResultCallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onClose() {
                                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/jingpinxingzuonianyun/index?channel=YOUR_CHANNEL_ID", "星座年运");
                                }
                            }).builder().load();
                }else {
                    WebHelper.INSTANCE.showWeb(CalendarFragment.this.requireActivity(),"https://cs.fortune.example/jingpinxingzuonianyun/index?channel=YOUR_CHANNEL_ID", "星座年运");
                }
            }
        });
    }

    // Paging into the current month selects today; otherwise the last day when paging back, the first when paging forward.
    private void setDateDefault(int year, int month, String type) {
        // Only year and month are compared. Paging back into today's month from either side
        // therefore selects today, not day 1 or the last day.
        if (cDate[0] == year && cDate[1] == month) {
            ((CalendarView) getView().findViewById(R.id.calendarView)).scrollToToday();
            dealData(cDate[0], cDate[1], cDate[2]);
        } else {
            // A type other than "past" or "future" matches no case and selects nothing.
            // onPagerChanged passes only these two.
            switch (type) {
                case "past":
                    ((CalendarView) getView().findViewById(R.id.calendarView)).selectDate(year, month, YXCalendarUtils.INSTANCE.getLastDayOfMonth(year, month));
                    // getLastDayOfMonth gives the day to select, and the same value goes to both
                    // the widget and dealData so the two agree.
                    dealData(year, month, YXCalendarUtils.INSTANCE.getLastDayOfMonth(year, month));
                    break;
                case "future":
                    ((CalendarView) getView().findViewById(R.id.calendarView)).selectDate(year, month, 1);
                    dealData(year, month, 1);
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        YXLogUtils.e("CalendarFragment onHiddenChanged " + hidden);
        // Runs init when the fragment becomes visible. After the first run this returns at the
        // isInit guard, so it only acts if the fragment is shown before the delayed post fires.
        if (!hidden) init();
    }

    /**
     * Builds a new CalendarSelectDialog seeded with the shown day and throws NullPointerException
     * if no activity is attached. toDate selects the chosen day and stores it through dealData,
     * and toDay scrolls to today and refills from cDate. The fragment is the dismiss listener, so
     * closing the dialog clears isClickOrDialog in onDismiss.
     */
    final void showDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) throw new NullPointerException();
        this.calendarSelectDialog = new CalendarSelectDialog(activity, this.mYear, this.mMonth, this.mDay);
        CalendarSelectDialog dialog = this.calendarSelectDialog;
        if (dialog != null) {
            dialog.setOnSelectButtonListener(new CalendarSelectDialog.OnSelectButtonListener() {
                @Override
                public void toDate(int year, int month, int day) {

                    ((CalendarView) CalendarFragment.this.getView().findViewById(R.id.calendarView)).selectDate(year, month, day);
                    CalendarFragment.this.dealData(year, month, day);
                }

                @Override
                public void toDay() {
                    ((CalendarView) CalendarFragment.this.getView().findViewById(R.id.calendarView)).scrollToToday();
                    CalendarFragment.this.dealData(CalendarFragment.this.cDate[0], CalendarFragment.this.cDate[1], CalendarFragment.this.cDate[2]);
                }
            });
        }

        dialog = this.calendarSelectDialog;
        if (dialog != null) {
            // Dialog calls its OnDismissListener on every dismissal, so isClickOrDialog is cleared
            // however the dialog closes.
            dialog.setOnDismissListener((DialogInterface.OnDismissListener) this);
        }

        dialog = this.calendarSelectDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Re-enables the month-paging defaults that were held back while the date dialog was open.
        this.isClickOrDialog = false;
    }

    /**
     * Shows one entry of StarTools' list in the star-sign card. The list must hold exactly 12
     * entries; otherwise the card is left unchanged. The stored "star_position" is 1-based: a
     * value of 5 shows get(4), and a stored 0 becomes 3, so get(2) is shown. The icon, name, time
     * text, four ratings and content all come from that one entry.
     */
    private void loadStar() {
        List<StarBean> starBeen = StarTools.INSTANCE.getList();
        if (starBeen == null || starBeen.size() != 12) {
            return;
        }
        int position = YXMmkvUtil.getInt("star_position");
        if (position == 0) {
            position = 3;
        }
        // 查找页面上小星星图标
        ((ImageView) getView().findViewById(R.id.star_sign_icon)).setImageResource(starBeen.get(position - 1).isId());
        TextView textView = (TextView) getView().findViewById(R.id.star_sign_name);
        textView.setText(starBeen.get(position - 1).getName());
        TextView textView2 = (TextView) getView().findViewById(R.id.star_sign_time);
        textView2.setText(starBeen.get(position - 1).getTime());

        RatingBar star_sign_rating_1 = (RatingBar) getView().findViewById(R.id.star_sign_rating_1);
        star_sign_rating_1.setRating(starBeen.get(position - 1).getSunLevel());

        RatingBar star_sign_rating_2 = (RatingBar) getView().findViewById(R.id.star_sign_rating_2);
        star_sign_rating_2.setRating(starBeen.get(position - 1).getMoneyLevel());

        RatingBar star_sign_rating_3 = (RatingBar) getView().findViewById(R.id.star_sign_rating_3);
        star_sign_rating_3.setRating(starBeen.get(position - 1).getLoveLevel());

        RatingBar star_sign_rating_4 = (RatingBar) getView().findViewById(R.id.star_sign_rating_4);
        star_sign_rating_4.setRating(starBeen.get(position - 1).getWorkLevel());

        TextView textView3 = (TextView) getView().findViewById(R.id.star_sign_content);
        textView3.setText(starBeen.get(position - 1).getContent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 999 is the star picker started from tv_star_setting. The card is reloaded
        // whatever resultCode is, and "star_position" is read again from YXMmkvUtil.
        switch (requestCode) {
            case 999:
                loadStar();
                break;
        }
    }

}
