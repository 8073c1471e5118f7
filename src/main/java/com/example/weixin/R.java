package com.example.weixin;

public final class R {
    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int tv_content = 2131099726;
        public static final int btn_agree = 2131099688;
        public static final int btn_refuse = 2131099689;

    }

    public static final class color {
        private color() {
        }

        public static final int black = 2130837506;
        public static final int purple_200 = 2130837509;
        public static final int purple_500 = 2130837510;
        public static final int purple_700 = 2130837511;
        public static final int teal_200 = 2130837590;
        public static final int teal_700 = 2130837591;
        public static final int white = 2130837592;


    }

    public static final class drawable {

        private drawable() {
        }

        public static final int bg_privacy = 2130968578;
        public static final int bg_ss =2130968579;
        public static final int btn_refuse_bg= 2130968581;
        public static final int dialog_white_round= 2130968584;
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_privacy = 2131230720;
    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 2131361800;
    }

    public static final class style {

        private style() {
        }

        public static final int Theme_Projcetandroid = 2131427335;
    }

    public static final class xml {

        private xml() {
        }

        public static final int backup_rules = 2131558400;
        public static final int data_extraction_rules = 2131558401;
        public static final int network_security_config = 2131558402;
        public static final int provider_paths = 2131558403;
    }
}
