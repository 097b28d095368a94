package com.dravetia.match3;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static int app_name = 2131689500;
        public static int google_app_id = 2131689538;
        public static int gcm_defaultSenderId = 2131689536;
        public static int google_api_key = 2131689537;
        public static int notif_new_levels_title = 2131689630;
        public static int notif_new_levels_body = 2131689628;
        public static int notif_new_levels_title_update = 2131689631;
        public static int notif_new_levels_body_update = 2131689629;
        public static int google_storage_bucket = 2131689540;
        public static int project_id = 2131689648;
        public static int google_crash_reporting_api_key = 2131689539;
    }

    public static final class raw {
        private raw() {}
        public static int notification = 2131623937;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_background = 2131492865;
        public static int ic_launcher_foreground = 2131492866;
    }

    public static final class style {
        private style() {}
        public static int AppTheme = 2131755016;
    }

    public static final class color {
        private color() {}
        public static int notification_color = 2131034688;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_notification = 2131165324;
    }
}
