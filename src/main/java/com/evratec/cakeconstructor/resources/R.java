package com.evratec.cakeconstructor.resources;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int back_600x90 = 2131165263;
        public static final int defender_status = 2131165314;
        public static final int emoji = 2131165315;
        public static final int emoji_defender = 2131165316;
        public static final int emoji_morning = 2131165317;
        public static final int emoji_portal = 2131165318;
        public static final int emoji_race = 2131165319;
        public static final int icon_char00_140x180 = 2131165322;
        public static final int icon_char01_140x180 = 2131165323;
        public static final int icon_char02_140x180 = 2131165324;
        public static final int icon_char_120x180 = 2131165325;
        public static final int icon_defender_140x180 = 2131165326;
        public static final int icon_portal_140x180 = 2131165327;
        public static final int icon_status = 2131165328;
        public static final int morning = 2131165329;
        public static final int morning_status = 2131165330;
        public static final int portal_status = 2131165343;
        public static final int transparent = 2131165347;

        private drawable() {}
    }

    public static final class id {
        public static final int background = 2131230788;
        public static final int content = 2131230822;
        public static final int content_text = 2131230824;
        public static final int content_title = 2131230825;
        public static final int emoji_icon = 2131230835;
        public static final int item_icon = 2131230856;
        public static final int main_icon = 2131230866;

        private id() {}
    }

    public static final class layout {
        public static final int standard = 2131427387;
        public static final int standard_2 = 2131427388;

        private layout() {}
    }

    public static final class xml {
        public static final int my_backup_rules = 2131820548;

        private xml() {}
    }
}
