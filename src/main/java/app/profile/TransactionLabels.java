/*
 * Turns a transaction type code into a localized label for display. The integer argument only
 * matters for COIN_GIFT_BAG and Game, where it picks between two labels. Any type not listed
 * returns content unchanged, so the caller supplies the fallback text.
 */
package app.profile;

import activity.AppContext;

import com.sysavik.lib_showme.R;

public class TransactionLabels {
  /**
   * A null type throws NullPointerException when the switch runs. Matching is exact and
   * case-sensitive.
   */
  public static String getLabel(String type, int integer, String content) {
    switch (type) {
      // These three types fall through to the same channel_activity label.
      case "NEW_USER":
      case "INVITE_USER":
      case "LOTTERY":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.channel_activity);
      case "NOBLE_RENEW":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.nobility_consume_renew);
      case "QUICK_RECHARGE":
        // R is the imported com.sysavik.lib_showme.R, the same class as the fully qualified
        // references.
        return AppContext.getInstance().getString(R.string.currency_quick);
      case "CT_RECHARGE":
      // CT_RECHARGE and RECHARGE share the recharge label.
      case "RECHARGE":
        return AppContext.getInstance().getString(R.string.channel_recharge);
      case "EXT_RECHARGE":
        return AppContext.getInstance().getString(R.string.ext_rechanrge);
      case "GIFT":
        return AppContext.getInstance().getString(R.string.channel_gift);
      case "ENTRY_BROADCAST":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.channel_send_approach_broadcast);
      case "MALL":
      // MALL and SPECIAL_NUM share the shop detail label.
      case "SPECIAL_NUM":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.eleshop_detail);
      case "PAY_ROOM":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.payroom_coin_detail);
      case "NOBLE_OPEN":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.nobility_consume_open);
      // An integer of 0 selects the "receive" gift-pack label. Any other value, such as 1 or -1,
      // selects the "present" label.
      case "COIN_GIFT_BAG":
        return AppContext.getInstance().getString(integer == 0 ? com.sysavik.lib_showme.R.string.tv_receive_ele_coin_pack :
            com.sysavik.lib_showme.R.string.tv_present_ele_coin_pack);
      case "NOBLE_BULLETCHAT":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.nobility_noble_danmaku);
      case "EXCHANGE":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.rechange_bean);
      case "DIAMOND_EXCHANGE":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.redeem_bound_elephant_diamonds);
      case "SPORTS_BONUS":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.sport_meet_coach_lucky_bag);
      case "FRUITS_BONUS":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.sports_meet_3_fruit_machine_reward);
      case "ARCHERY_BONUS":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.sports_meet_3_archery_hall_reward);
      case "PUSHER_BONUS":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.sports_meet_3_coin_pusher_reward);
      case "SPORTS_INJECT":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.sport_meet_coach_send_energy_ball);
      case "SPORTS_EXCHANGE":
        return AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.sport_meet_coach_energy_exchange);
      // This code is written in mixed case, unlike the others, so "GAME" would not match and would
      // return content. An integer of 0 gives the plain activity label, and any other value gives
      // the join label.
      case "Game":
        return integer == 0 ? AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.channel_activity) :
            AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.channel_activity_join);
    }
    // The fallback is returned as given, so it is null when content is null.
    return content;
  }
}
