/*
 * Static helpers that keep per-device boolean flags for live-room features in PrefUtils, one fixed
 * key per flag. The is* readers return the stored value, or a default when nothing is stored yet.
 * Two readers default to true (sticker first use, sticker message red point) and the rest default
 * to false. The mark* methods store true, and the two set* methods store whatever Boolean the
 * caller passes. A flag is only shared when a reader and a writer use exactly the same key string,
 * so a key must be changed in both places together.
 */
package com.sysavik.module_av.mlvb.utils;

import com.sysavik.lib_common.util.PrefUtils;

public class LiveRoomFlags {

    public static boolean isStickerFirstUse() {
        // Defaults to true, so the sticker counts as first use until setStickerFirstUse stores a
        // value under this same key.
        return PrefUtils.getBoolean("live_room_is_first_use_stikcer", true);
    }

    public static boolean hasWelcomeMsgRedPointShown() {
        // Delegates to isWelcomeMsgRedPoint, so it reads the same key that markWelcomeMsgRedPoint
        // sets.
        return isWelcomeMsgRedPoint();
    }

    public static boolean isFunMoreElecoinBagRead() {
        return PrefUtils.getBoolean("READ_FUN_MORE_ELECOIN_BAG", false);
    }

    public static boolean isMagicDivinationReadAlias() {
        // Same result as isMagicDivinationRead, which markMagicDivinationRead sets to true.
        return isMagicDivinationRead();
    }

    public static boolean isMagicDivinationRead() {
        return PrefUtils.getBoolean("READ_MAGIC_DIVINATION", false);
    }

    public static boolean isAudienceSortRedPoint() {
        // Defaults to false and becomes true after markAudienceSortRedPointRead, so true means the
        // red point has already been seen.
        return PrefUtils.getBoolean("sort_audience_redpoint", false);
    }

    public static boolean isStickerMsgRedPoint() {
        // Unlike most flags here this one defaults to true, so the red point counts as pending
        // until setStickerMsgRedPoint stores a value.
        return PrefUtils.getBoolean("live_room_sticker_msg_redpoint", true);
    }

    public static boolean isWelcomeMsgRedPoint() {
        return PrefUtils.getBoolean("live_room_welcome_msg_redpoint", false);
    }

    public static boolean isCustomEntryWelcome() {
        return PrefUtils.getBoolean("CUSTOM_ENTRY_WELCOME", false);
    }

    public static boolean isIncomeShowStatusSet() {
        return PrefUtils.getBoolean("set_income_show_status", false);
    }

    public static void markElecoinBagRead() {
        PrefUtils.put("READ_FUN_MORE_ELECOIN_BAG", true);
    }

    public static void markFunMoreGiftBoxRead() {
        PrefUtils.put("READ_FUN_MORE_GIFT_BOX", true);
    }

    public static void markMagicDivinationRead() {
        PrefUtils.put("READ_MAGIC_DIVINATION", true);
    }

    public static void markAudienceSortRedPointRead() {
        PrefUtils.put("sort_audience_redpoint", true);
    }

    public static void markWelcomeMsgRedPoint() {
        PrefUtils.put("live_room_welcome_msg_redpoint", true);
    }

    public static void markCustomEntryWelcome() {
        PrefUtils.put("CUSTOM_ENTRY_WELCOME", true);
    }

    public static void setStickerFirstUse(Boolean value) {
        // The key must stay identical to the one read in isStickerFirstUse, or the stored value is
        // never read back.
        PrefUtils.put("live_room_is_first_use_stikcer", value);
    }

    public static void markIncomeShowStatus() {
        PrefUtils.put("set_income_show_status", true);
    }

    public static void setStickerMsgRedPoint(Boolean value) {
        PrefUtils.put("live_room_sticker_msg_redpoint", value);
    }
}
