package net.telrira.coroutine;

public final class R {
    private R() { super(); }
    public static final class attr {
        public static final int font = 2130969223;
        public static final int fontProviderAuthority = 2130969225;
        public static final int fontProviderCerts = 2130969226;
        public static final int fontProviderFetchStrategy = 2130969227;
        public static final int fontProviderFetchTimeout = 2130969228;
        public static final int fontProviderPackage = 2130969229;
        public static final int fontProviderQuery = 2130969230;
        public static final int fontStyle = 2130969232;
        public static final int fontWeight = 2130969234;

        private attr() { super(); }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() { super(); }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100432;
        public static final int notification_icon_bg_color = 2131100433;
        public static final int ripple_material_light = 2131100496;
        public static final int secondary_text_default_material_light = 2131100499;

        private color() { super(); }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165313;
        public static final int compat_button_inset_vertical_material = 2131165314;
        public static final int compat_button_padding_horizontal_material = 2131165315;
        public static final int compat_button_padding_vertical_material = 2131165316;
        public static final int compat_control_corner_material = 2131165317;
        public static final int notification_action_icon_size = 2131166142;
        public static final int notification_action_text_size = 2131166143;
        public static final int notification_big_circle_margin = 2131166144;
        public static final int notification_content_margin_start = 2131166145;
        public static final int notification_large_icon_height = 2131166146;
        public static final int notification_large_icon_width = 2131166147;
        public static final int notification_main_column_padding_top = 2131166148;
        public static final int notification_media_narrow_margin = 2131166149;
        public static final int notification_right_icon_size = 2131166150;
        public static final int notification_right_side_padding_top = 2131166151;
        public static final int notification_small_icon_background_padding = 2131166152;
        public static final int notification_small_icon_size_as_large = 2131166153;
        public static final int notification_subtext_size = 2131166154;
        public static final int notification_top_pad = 2131166155;
        public static final int notification_top_pad_large_text = 2131166156;

        private dimen() { super(); }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131232864;
        public static final int notification_bg = 2131232865;
        public static final int notification_bg_low = 2131232866;
        public static final int notification_bg_low_normal = 2131232867;
        public static final int notification_bg_low_pressed = 2131232868;
        public static final int notification_bg_normal = 2131232869;
        public static final int notification_bg_normal_pressed = 2131232870;
        public static final int notification_icon_background = 2131232871;
        public static final int notification_template_icon_bg = 2131232872;
        public static final int notification_template_icon_low_bg = 2131232873;
        public static final int notification_tile_bg = 2131232874;
        public static final int notify_panel_notification_icon_bg = 2131232875;

        private drawable() { super(); }
    }

    public static final class id {
        public static final int action_container = 2131361910;
        public static final int action_divider = 2131361912;
        public static final int action_image = 2131361915;
        public static final int action_text = 2131361923;
        public static final int actions = 2131361924;
        public static final int async = 2131361997;
        public static final int blocking = 2131362462;
        public static final int chronometer = 2131362695;
        public static final int forever = 2131363245;
        public static final int icon = 2131363490;
        public static final int icon_group = 2131363503;
        public static final int info = 2131363601;
        public static final int italic = 2131363621;
        public static final int line1 = 2131364134;
        public static final int line3 = 2131364135;
        public static final int normal = 2131364529;
        public static final int notification_background = 2131364532;
        public static final int notification_main_column = 2131364533;
        public static final int notification_main_column_container = 2131364534;
        public static final int right_icon = 2131364755;
        public static final int right_side = 2131364758;
        public static final int text = 2131365189;
        public static final int text2 = 2131365190;
        public static final int time = 2131365222;
        public static final int title = 2131365229;

        private id() { super(); }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427358;

        private integer() { super(); }
    }

    public static final class layout {
        public static final int notification_action = 2131559296;
        public static final int notification_action_tombstone = 2131559297;
        public static final int notification_template_custom_big = 2131559304;
        public static final int notification_template_icon_group = 2131559305;
        public static final int notification_template_part_chronometer = 2131559309;
        public static final int notification_template_part_time = 2131559310;

        private layout() { super(); }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131888663;

        private string() { super(); }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131952084;
        public static final int TextAppearance_Compat_Notification_Info = 2131952085;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952087;
        public static final int TextAppearance_Compat_Notification_Time = 2131952090;
        public static final int TextAppearance_Compat_Notification_Title = 2131952092;
        public static final int Widget_Compat_NotificationActionContainer = 2131952330;
        public static final int Widget_Compat_NotificationActionText = 2131952331;

        private style() { super(); }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int[] FontFamily = {2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
                2130969231};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969223,
                2130969232, 2130969233, 2130969234, 2130970295};

        private styleable() { super(); }
    }
}
