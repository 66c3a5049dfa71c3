package com.talrevo.luck;

public final class R {

    public static final class mipmap {

        public static final int y_close = 2131689773;
        public static final int yb_out_ic_wp_wg = 2131689774;
        public static final int xy_out_ic_wp_tp = 2131689771;
        public static final int xy_out_ic_wp_defa = 2131689770;
        public static final int yb_out_trans_logo = 2131689775;

    }
}
