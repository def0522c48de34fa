package com.gardatia.survivalcraft23;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int update_dialog_bottom_margin = 2131100451;
        public static int update_dialog_horizontal_margin = 2131100452;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int icon = 2131165336;

        private drawable() {
        }
    }

    public static final class id {
        public static int launchIcon = 2131230924;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131623964;
        public static int update_message = 2131624103;
        public static int update_now = 2131624104;
        public static int update_open_failed = 2131624105;

        private string() {
        }
    }

    public static final class style {
        public static int ShapeAppearance_GardaTia_Dialog = 2131689856;
        public static int ThemeOverlay_GardaTia_UpdateDialog = 2131690216;
        public static int Theme_GardaTia = 2131690101;

        private style() {
        }
    }
}
