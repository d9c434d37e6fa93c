package com.sysavik.lib_showme;

import com.sysavik.lib_common.util.AppConfig;

/**
 * Constants of the showme module. Hosts and page addresses come from the app config, so each
 * environment (and a test run) points them at its own servers.
 */
public final class ShowmeConstants {

    /** Gift whose animation carries the anchor's and sender's avatars. */
    public static final String GIFT_ID = config("special_gift_id");
    public static final String ROSE_GIFT_ID = config("rose_gift_id");

    private ShowmeConstants() {
    }

    private static String config(String key) {
        return AppConfig.Companion.getInstance().getString(key);
    }

    private static String h5(String path) {
        return config("h5_base_url") + path;
    }

    public static final class Server {
        /** IM server host; its port is the config's "im_dns_port". */
        public static final String baseUrl = config("im_base_url");
    }

    public static final class GameUrls {
        public static final String baseUrl = config("game_base_url");
        public static final String gameWebUrl = config("game_web_url");
        public static final String ACHIEVEMENT_URL = h5("webview/achievements/index.html");
        public static final String achievementUrl = ACHIEVEMENT_URL;
        public static final String FORBIDDEN_MANAGE_URL = h5("webview/banManagement/liveroom-list.html");
        public static final String forbiddenUrl = FORBIDDEN_MANAGE_URL;
        public static final String managerUrl = config("manager_url");
        public static final String personalActivityUrl = config("personal_activity_url");
        public static final String coachModeDataUrl = config("coach_mode_data_url");
        public static final String SHARE_URL = config("share_url");
        public static final String INVITATION_URL = config("invitation_url");
        public static final String LUCK_DRAW_URL = config("luck_draw_url");
        public static final String LOTTERY_URL = config("lottery_url");
        public static final String LOTTERY_PAGE_URL = config("lottery_page_url");
        public static final String PK_BULLET_RULE = config("pk_bullet_rule_url");
        public static final String MAGIC_DIVINE_PAGE_URL = config("magic_divine_page_url");
        public static final String LOGOUT_ACCOUNT_URL = config("logout_account_url");
        public static final String HOF_URL = config("hof_url");
    }

    /** PK modes; type is the pkType the server sends and receives. */
    public enum InviteType {
        Happy(1, R.string.pk_mode_happy, R.drawable.av_liveroom_pk_mode_bg_happy, R.drawable.av_liveroom_pk_mode_title_happy),
        Gesture(2, R.string.pk_mode_gesture, R.drawable.av_liveroom_pk_mode_bg_gesture, R.drawable.av_liveroom_pk_mode_title_gesture),
        Expression(3, R.string.pk_mode_expression, R.drawable.av_liveroom_pk_mode_bg_expression, R.drawable.av_liveroom_pk_mode_title_expression),
        Plunder(4, R.string.pk_mode_plunder, R.drawable.av_liveroom_pk_mode_bg_plunder, R.drawable.av_liveroom_pk_mode_title_plunder);

        private final Integer type;
        private final int localStrRes;
        /** Background and title images of the mode's card in the PK mode list (PkModeBinder). */
        private final int bgRes;
        private final int titleImgRes;

        InviteType(Integer type, int localStrRes, int bgRes, int titleImgRes) {
            this.type = type;
            this.localStrRes = localStrRes;
            this.bgRes = bgRes;
            this.titleImgRes = titleImgRes;
        }

        public int getBgRes() {
            return bgRes;
        }

        public int getTitleImgRes() {
            return titleImgRes;
        }

        public Integer getType() {
            return type;
        }

        public int getLocalStrRes() {
            return localStrRes;
        }

        /** An unknown or missing pkType counts as Happy, the default mode. */
        public static InviteType parsePkMode(Integer pkType) {
            for (InviteType t : values()) {
                if (t.type.equals(pkType)) return t;
            }
            return Happy;
        }
    }

    /** Noble ranks from low to high; the server names them by constant name ("King"). */
    public enum NobleType {
        Swords(R.string.noble_type_swords, R.drawable.av_live_icon_swords),
        Knight(R.string.noble_type_knight, R.drawable.av_live_icon_knight),
        Viscount(R.string.noble_type_viscount, R.drawable.av_live_icon_viscount),
        Count(R.string.noble_type_count, R.drawable.av_live_icon_count),
        Duke(R.string.noble_type_duke, R.drawable.av_live_icon_duke),
        King(R.string.noble_type_king, R.drawable.av_live_icon_king);

        private final int nobleTypeStrRes;
        // The tier's icon, the same one the gift panel shows for it.
        private final int iconResId;

        NobleType(int nobleTypeStrRes, int iconResId) {
            this.nobleTypeStrRes = nobleTypeStrRes;
            this.iconResId = iconResId;
        }

        public int getNobleTypeStrRes() {
            return nobleTypeStrRes;
        }

        public int getIconResId() {
            return iconResId;
        }
    }
}
