package com.talrevo.dst;

public final class R {

    public static final class mipmap {

        public static final int y_close = 2131689773;
        public static final int yb_out_ic_wp_wg = 2131689774;
        public static final int xy_out_ic_wp_tp = 2131689771;
        public static final int xy_out_ic_wp_defa = 2131689770;
        public static final int xo_out_icon_vitro_clean_success = 2131689760;
        public static final int xo_out_icon_uninstall_garbage_ic = 2131689759;
        public static final int xo_out_icon_radar = 2131689758;
        public static final int xo_out_ic_wf_success = 2131689757;
        public static final int xo_out_ic_power_item_time = 2131689756;
        public static final int xo_out_ic_power_item_temp = 2131689755;
        public static final int xo_out_ic_power_item_state = 2131689754;
        public static final int xo_out_ic_power_item_speed = 2131689753;
        public static final int xo_out_ic_power_item_level = 2131689752;
        public static final int xo_out_ic_power_bg = 2131689751;
        public static final int xo_out_ic_power_battery = 2131689750;
        public static final int xo_out_ic_close_white = 2131689749;
        public static final int xo_out_ic_close_black = 2131689748;
        public static final int xo_out_ic_close2 = 2131689747;
        public static final int xo_out_ic_battery_ok = 2131689746;
        public static final int xo_out_ic_battery_not_ok = 2131689745;
        public static final int xo_out_home_icon_rocket_airflow = 2131689744;
        public static final int xo_out_home_icon_clean_trash_can = 2131689743;
        public static final int xo_out_home_icon_clean_ing_fan = 2131689742;
        public static final int xo_out_home_icon_clean_fan_bg = 2131689741;
        public static final int xo_out_home_gif_clean_success_ic = 2131689740;
        public static final int xo_out_img_hk2 = 2131689762;
        public static final int xo_out_img_hk1 = 2131689761;
        public static final int xo_out_monitor_icon_wf_disconnect_radar = 2131689769;
        public static final int xo_out_monitor_icon_dialog_wf_bg_white = 2131689768;
        public static final int xo_out_monitor_icon_dialog_wf_bg_blue = 2131689767;
        public static final int xo_out_monitor_icon_dialog_scale_white = 2131689766;
        public static final int xo_out_monitor_icon_dialog_scale_blue = 2131689765;
        public static final int xo_out_monitor_icon_dialog_center_point_white = 2131689764;
        public static final int xo_out_monitor_icon_dialog_center_point_blue = 2131689763;
        public static final int xy_out_record_close = 2131689772;
        public static final int yb_out_trans_logo = 2131689775;
        public static final int device_safe = 2131689498;
        public static final int icon_logo = 2131689619;
    }
}
