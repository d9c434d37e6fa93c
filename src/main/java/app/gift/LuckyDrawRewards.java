/*
 * Classifies category strings by exact, case-sensitive comparison against fixed literals, and maps
 * the six lucky-draw prize categories to a display name and coin text. Every predicate goes
 * through TextUtils.equals, so a null category answers false instead of throwing. Only rewardsFor
 * switches on the string directly. giftCategoryOf and isLuckyDraw cover the same three box and
 * three bag categories that rewardsFor resolves.
 */
package app.gift;

import android.text.TextUtils;

import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;

public class LuckyDrawRewards {

    /**
     * TextUtils.equals compares by content and returns false when only one side is null, so no
     * literal check here ever matches a null category.
     */
    public static boolean isBroadcastGift(String category) {
        return TextUtils.equals(category,"BroadcastGift");
    }

    public static boolean isCyvaLiaSignIn(String category) {
        return TextUtils.equals(category,"CyvaLiaSignIn");
    }

    public static boolean isCashBackDraw(String category) {
        return TextUtils.equals(category,"CASH_BACK_DRAW");
    }

    /**
     * A null Integer gives false instead of failing on unboxing; otherwise the value is unboxed
     * and compared, so isValueOne(1) is true and isValueOne(2) is false.
     */
    public static boolean isValueOne(Integer n) {
        return n == null ? false : n == 1;
    }

    public static boolean isValueTwo(Integer n) {
        return n == null ? false : n == 2;
    }

    public static boolean isValueThree(Integer n) {
        return n == null ? false : n == 3;
    }

    public static boolean isGiftBox(String category) {
        return TextUtils.equals(category, "LUCKYDRAW_GIFT_BOX_1")
                || TextUtils.equals(category, "LUCKYDRAW_GIFT_BOX_2")
                || TextUtils.equals(category, "LUCKYDRAW_GIFT_BOX_3");
    }

    public static boolean isElecoinBag(String category) {
        return TextUtils.equals(category, "LUCKYDRAW_ELECOIN_BAG_1")
                || TextUtils.equals(category, "LUCKYDRAW_ELECOIN_BAG_2")
                || TextUtils.equals(category, "LUCKYDRAW_ELECOIN_BAG_3");
    }

    public static boolean isExtraAttribute(String category) {
        return TextUtils.equals(category, "EXTRA_ATRRIBUTE");
    }

    public static boolean isWeekStar(String category) {
        return TextUtils.equals(category, "WEEK_STAR");
    }

    /**
     * Matches exactly the union of isElecoinBag and isGiftBox, so adding a new box or bag category
     * means updating this list as well.
     */
    public static boolean isLuckyDraw(String category) {
        return TextUtils.equals(category, "LUCKYDRAW_ELECOIN_BAG_1")
                || TextUtils.equals(category, "LUCKYDRAW_ELECOIN_BAG_2")
                || TextUtils.equals(category, "LUCKYDRAW_ELECOIN_BAG_3")
                || TextUtils.equals(category, "LUCKYDRAW_GIFT_BOX_1")
                || TextUtils.equals(category, "LUCKYDRAW_GIFT_BOX_2")
                || TextUtils.equals(category, "LUCKYDRAW_GIFT_BOX_3");
    }

    public static boolean isSummerStar2022(String category) {
        return TextUtils.equals(category, "SUMMER_STAR_2022");
    }

    public static boolean isGuardianOath(String category) {
        return TextUtils.equals(category, "GuardianOath");
    }

    public static boolean isBlindBox(String category) {
        return TextUtils.equals(category, "BLIND_BOX");
    }

    public static boolean isSportsMeet(String category) {
        return TextUtils.equals(category, "sports_meet");
    }

    public static boolean isBirthday(String category) {
        return TextUtils.equals(category, "Birthday");
    }

    public static boolean isInterstellarTreasure(String category) {
        return TextUtils.equals(category, "INTERSTELLAR_TREASURE");
    }

    /**
     * The bag check runs first, then the box check; anything else, including null, yields an empty
     * string. Example: "LUCKYDRAW_GIFT_BOX_2" fails the bag check and passes the box check, giving
     * "GIFT_BOX".
     */
    public static String giftCategoryOf(String luckyDrawGiftCategory) {
        return isElecoinBag(luckyDrawGiftCategory) ?
                "ELECOIN_BAG"
                : isGiftBox(luckyDrawGiftCategory) ?
                "GIFT_BOX"
                : "";
    }

    // Returns {name, coin text}; both entries stay null for an unknown category
    public static String[] rewardsFor(String category) {

        // A new two-slot array is made on each call: index 0 receives the localized name, index 1
        // the formatted coin text.
        final String[] rewards = new String[2];

        // Switching on a String throws NullPointerException for null, so callers must pass a
        // non-null category; unlike the predicates above, this method does not tolerate null.
        switch (category) {
            case "LUCKYDRAW_GIFT_BOX_1":
                rewards[0] = ScreenUtils.getString(R.string.game_box1);
                // The coin amount is the format argument to the shared game_gift_coin resource;
                // the cases differ only in the name resource and this number.
                rewards[1] = IdGenerator.format(R.string.game_gift_coin,520);
                break;
            case "LUCKYDRAW_GIFT_BOX_2":
                rewards[0] = ScreenUtils.getString(R.string.game_box2);
                rewards[1] = IdGenerator.format(R.string.game_gift_coin,5200);
                break;
            case "LUCKYDRAW_GIFT_BOX_3":
                rewards[0] = ScreenUtils.getString(R.string.game_box3);
                rewards[1] = IdGenerator.format(R.string.game_gift_coin,19999);
                break;
            case "LUCKYDRAW_ELECOIN_BAG_1":
                rewards[0] = ScreenUtils.getString(R.string.game_bag1);
                rewards[1] = IdGenerator.format(R.string.game_gift_coin,888);
                break;
            case "LUCKYDRAW_ELECOIN_BAG_2":
                rewards[0] = ScreenUtils.getString(R.string.game_bag2);
                rewards[1] = IdGenerator.format(R.string.game_gift_coin,8888);
                break;
            // The third bag uses the same coin amount, 19999, as the third gift box.
            case "LUCKYDRAW_ELECOIN_BAG_3":
                rewards[0] = ScreenUtils.getString(R.string.game_bag3);
                rewards[1] = IdGenerator.format(R.string.game_gift_coin,19999);
                break;
                default:
                    break;
        }

        return rewards;
    }
}
