package com.belvino.cabbagesdk.base;

/**
 * Auto-generated public class
 */
public final class R {

    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int cbg_layout_shape = 2131099759;
        public static final int cbg_sdk_cancel_btn = 2131099760;
        public static final int cbg_sdk_confirm_btn = 2131099761;
        public static final int cbg_sdk_loading = 2131099763;
        public static final int cbg_sdk_progress = 2131099764;
    }

    public static final class id {
        private id() {
        }

        public static final int cbg_sdk_cancel = 2131165266;
        public static final int cbg_sdk_confirm = 2131165267;
        public static final int cbg_sdk_msg = 2131165268;
        public static final int huchi_progressBar1 = 2131165313;
        public static final int huchi_sdk_progress_msg = 2131165314;
    }

    public static final class layout {
        private layout() {
        }

        public static final int cbg_sdk_dialog = 2131361835;
        public static final int cbg_sdk_progress_dialog = 2131361836;
    }

    public static final class string {
        private string() {
        }

        public static final int cbg_help = 2131427362;
        public static final int cbg_quit = 2131427363;
    }

    public static final class style {
        private style() {
        }

        public static final int cbg_sdk_dialog = 2131493215;
    }
}
