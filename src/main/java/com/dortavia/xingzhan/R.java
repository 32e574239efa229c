package com.dortavia.xingzhan;

public final class R {
    private R() {}

    public static final class anim {
        public static final int cbg_sdk_splash_in = 2130771992;
        public static final int cbg_sdk_splash_out = 2130771993;

        private anim() {}
    }

    public static final class attr {
        public static final int minTextSize = 2130837677;
        public static final int precision = 2130837695;
        public static final int sizeToFit = 2130837718;

        private attr() {}
    }

    public static final class color {
        public static final int wdxm_black = 2130968664;
        public static final int wdxm_lightgray = 2130968665;
        public static final int wdxm_transparent = 2130968666;
        public static final int wdxm_white = 2130968667;

        private color() {}
    }

    public static final class dimen {
        public static final int act_return_btn_height = 2131034190;
        public static final int act_return_btn_width = 2131034191;
        public static final int app_tool_bar_height = 2131034192;
        public static final int cbg_sdk_dp_10 = 2131034193;
        public static final int cbg_sdk_dp_15 = 2131034194;

        private dimen() {}
    }

    public static final class drawable {
        public static final int btn_close_activity = 2131099739;
        public static final int cbg_btn_agree_shape = 2131099744;
        public static final int cbg_btn_disagree_shape = 2131099745;
        public static final int cbg_layout_shape = 2131099746;
        public static final int cbg_sdk_cancel_btn = 2131099747;
        public static final int cbg_sdk_confirm_btn = 2131099748;
        public static final int cbg_sdk_frame = 2131099749;
        public static final int cbg_sdk_loading = 2131099750;
        public static final int cbg_sdk_progress = 2131099751;
        public static final int huchi_back = 2131099752;
        public static final int huchi_enter_game = 2131099753;
        public static final int huchi_icon = 2131099754;
        public static final int huchi_layout_shape = 2131099755;
        public static final int huchi_register = 2131099756;
        public static final int huchi_security_setting = 2131099757;
        public static final int huchi_textbox_shape = 2131099758;
        public static final int huchi_tourist = 2131099759;
        public static final int notice_small_icon = 2131099760;

        private drawable() {}
    }

    public static final class id {
        public static final int activity_splash = 2131165242;
        public static final int btnLogout = 2131165250;
        public static final int btnPay = 2131165251;
        public static final int btnStart = 2131165252;
        public static final int btnVerify = 2131165253;
        public static final int button = 2131165254;
        public static final int cbg_dialog_web = 2131165256;
        public static final int cbg_progressBar1 = 2131165257;
        public static final int cbg_sdk_cancel = 2131165258;
        public static final int cbg_sdk_confirm = 2131165259;
        public static final int cbg_sdk_msg = 2131165260;
        public static final int cbg_sdk_progress_msg = 2131165261;
        public static final int cbg_sdk_splash = 2131165262;
        public static final int cbg_sdk_video = 2131165263;
        public static final int cbg_web_view = 2131165264;
        public static final int etAmount = 2131165280;
        public static final int huchi_btnBack = 2131165287;
        public static final int huchi_btnLogin = 2131165288;
        public static final int huchi_btnQuickLogin = 2131165289;
        public static final int huchi_editTextAccount = 2131165290;
        public static final int huchi_editTextPwd = 2131165291;
        public static final int huchi_editTextPwd1 = 2131165292;
        public static final int huchi_editTextPwd2 = 2131165293;
        public static final int huchi_icon = 2131165294;
        public static final int huchi_imageView3 = 2131165295;
        public static final int huchi_imageView4 = 2131165296;
        public static final int huchi_login_enter = 2131165297;
        public static final int huchi_login_tourist = 2131165298;
        public static final int huchi_prl_contentt = 2131165299;
        public static final int huchi_register_title = 2131165300;
        public static final int huchi_relativeLayout1 = 2131165301;
        public static final int huchi_rl_login = 2131165302;
        public static final int huchi_tv_tourist = 2131165303;
        public static final int huchi_web_view = 2131165304;
        public static final int main_webview_activity = 2131165315;
        public static final int my_close_btn = 2131165319;
        public static final int my_title = 2131165320;
        public static final int my_webview = 2131165321;
        public static final int relativeLayout1 = 2131165334;
        public static final int toolbar = 2131165391;
        public static final int unity_container = 2131165397;

        private id() {}
    }

    public static final class layout {
        public static final int cbg_activity_webview = 2131361820;
        public static final int cbg_privacy_web_dialog = 2131361821;
        public static final int cbg_sdk_activity_splash = 2131361822;
        public static final int cbg_sdk_dialog = 2131361823;
        public static final int cbg_sdk_progress_dialog = 2131361824;
        public static final int huchi_activity_start = 2131361826;
        public static final int huchi_activity_webview = 2131361827;
        public static final int huchi_dialog_login = 2131361828;
        public static final int huchi_dialog_register = 2131361829;
        public static final int main_webview_activity = 2131361830;
        public static final int unity_activity = 2131361841;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131492896;
        public static final int back_txt_name = 2131492897;
        public static final int cbg_help = 2131492898;
        public static final int cbg_quit = 2131492899;

        private string() {}
    }

    public static final class style {
        public static final int cbg_sdk_dialog = 2131558753;
        public static final int huchi_ui_dialog = 2131558754;

        private style() {}
    }

    public static final class styleable {
        public static final int CbgautofitTextView_minTextSize = 0;
        public static final int CbgautofitTextView_precision = 1;
        public static final int CbgautofitTextView_sizeToFit = 2;
        public static final int[] CbgautofitTextView = {2130837677, 2130837695, 2130837718};

        private styleable() {}
    }

    public static final class xml {
        public static final int file_paths = 2131689472;
        public static final int network_security_config = 2131689473;

        private xml() {}
    }
}
