package com.garrilix.movies;

public final class R {
    private R() {}

    public static final class drawable {
        public static int wx_ic_launcher_background    = 0x7f08016a;
        public static int wx_ic_launcher_foreground    = 0x7f08016b;
        public static int wx_ic_play_store             = 0x7f08016c;
        public static int wx_onboarding_bg             = 0x7f08016d;
        public static int wx_splash_logo               = 0x7f08016e;

        public static int ic_home_outlined             = 0x7f080152;
        public static int ic_home_filled               = 0x7f080151;
        public static int ic_movies_outlined           = 0x7f080155;
        public static int ic_movies_filled             = 0x7f080154;
        public static int ic_tv_outlined               = 0x7f080157;
        public static int ic_tv_filled                 = 0x7f080156;
        public static int ic_games_outlined            = 0x7f080150;
        public static int ic_games_filled              = 0x7f08014f;
        public static int ic_watchlist_outlined        = 0x7f080159;
        public static int ic_watchlist_filled          = 0x7f080158;
        public static int ic_launcher_background       = 0x7f080153;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher                  = 0x7f0f0000;
        public static int ic_launcher_round            = 0x7f0f0002;
        public static int ic_launcher_foreground       = 0x7f0f0001;

        private mipmap() {}
    }

    public static final class color {
        public static int orange_primary               = 0x7f06007d;
        public static int orange_dark                  = 0x7f06007b;
        public static int orange_light                 = 0x7f06007c;
        public static int black_accent                 = 0x7f060040;
        public static int white                        = 0x7f060096;
        public static int black                        = 0x7f06003f;

        private color() {}
    }

    public static final class string {
        public static int app_name                     = 0x7f120052;

        private string() {}
    }

    public static final class style {
        public static int Theme_Magis                  = 0x7f130156;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules                 = 0x7f150000;
        public static int data_extraction_rules        = 0x7f150001;

        private xml() {}
    }
}
