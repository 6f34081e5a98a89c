package com.jalrinor.fire.customerservice.im;

/**
 * 本模块用到的资源 id。
 */
public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int chat_day_chip = 0x7f080105;
        public static final int chat_day_today = 0x7f080106;
        public static final int csr_coupon_alipay = 0x7f080139;
        public static final int csr_coupon_card_bg = 0x7f08013a;
        public static final int csr_coupon_card_bg_paid = 0x7f08013b;
        public static final int csr_coupon_envelope_bg = 0x7f08013c;
        public static final int csr_coupon_envelope_bg_paid = 0x7f08013d;
        public static final int csr_coupon_envelope_stroke = 0x7f08013e;
        public static final int csr_coupon_envelope_stroke_paid = 0x7f08013f;
        public static final int csr_coupon_slice_banner = 0x7f080140;
        public static final int csr_coupon_slice_banner_paid = 0x7f080141;
        public static final int csr_coupon_slice_mark = 0x7f080142;
        public static final int csr_coupon_slice_mark_paid = 0x7f080143;
        public static final int csr_coupon_slice_ring = 0x7f080144;
        public static final int csr_coupon_slice_ring_paid = 0x7f080145;
        public static final int csr_coupon_used_mark = 0x7f080146;
        public static final int csr_coupon_wechat = 0x7f080147;
        public static final int csr_menu_sms = 0x7f080148;
        public static final int csr_price_card_bg = 0x7f080149;
    }

    public static final class id {
        private id() {}

        public static final int calendar_back = 0x7f0900f6;
        public static final int calendar_month_picker = 0x7f0900f7;
        public static final int calendar_months = 0x7f0900f8;
        public static final int calendar_scroll = 0x7f0900f9;

        public static final int csr_coupon_actions = 0x7f090145;
        public static final int csr_coupon_alipay = 0x7f090146;
        public static final int csr_coupon_banner = 0x7f090147;
        public static final int csr_coupon_envelope = 0x7f090148;
        public static final int csr_coupon_mark = 0x7f090149;
        public static final int csr_coupon_origin = 0x7f09014a;
        public static final int csr_coupon_price = 0x7f09014b;
        public static final int csr_coupon_remarks = 0x7f09014c;
        public static final int csr_coupon_ring = 0x7f09014d;
        public static final int csr_coupon_root = 0x7f09014e;
        public static final int csr_coupon_title = 0x7f09014f;
        public static final int csr_coupon_wechat = 0x7f090150;
        public static final int csr_price_card_origin = 0x7f090151;
        public static final int csr_price_card_price = 0x7f090152;
        public static final int csr_price_card_title = 0x7f090153;
        public static final int csr_welcome_row_chrome = 0x7f090154;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_chat_history_calendar = 0x7f0c002f;
        public static final int csr_item_coupon = 0x7f0c0050;
        public static final int csr_item_price_card = 0x7f0c0051;
    }

    public static final class style {
        private style() {}

        public static final int ChatWeekLabel = 0x7f140129;
    }
}
