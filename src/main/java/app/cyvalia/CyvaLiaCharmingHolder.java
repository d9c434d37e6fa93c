/*
 * Shows one row of a monthly streamer charm ranking, in a layout picked by the period string:
 * exactly "LastMonth" selects the last-month layout and ids, and any other value, null included,
 * selects the this-month ones. A row can be bound two ways. CharmingBinder.bind looks each view up
 * by id on an adapter's BaseViewHolder, while bindAll uses the views this holder cached in
 * setContainer. Both paths run the same five steps (rank, avatar, nickname, medal, growth level),
 * so a row looks the same either way. setContainer must run before bindAll, because bindAll reads
 * the cached fields.
 */
package app.cyvalia;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.CyvaLiaCharmingListRes;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.utils.AnchorLevelTag;
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

import activity.AppContext;

public class CyvaLiaCharmingHolder extends ViewHolderBase<CyvaLiaCharmingListRes.CyvaLiaCharmingInfo> {

    /**
     * Fixed at construction. getLayoutId, setContainer and the binder must all see the same
     * period; otherwise findViewById searches a layout that lacks those ids and returns null.
     */
    String period;
    TextView rankView;
    TextView nicknameView;
    /**
     * In the this-month layout this field holds the charm value text rather than a medal, and
     * bindMedal fills it according to the period.
     */
    TextView medalView;
    TextView levelView;
    ImageView avatarBgView;
    AvatarWithLiving avatarView;

    public CyvaLiaCharmingHolder(String period) {
        this.period = period;
    }

    @Override
    public void setContainer(ViewGroup container) {
        super.setContainer(container);
        // Uses the same test as getLayoutId, so each id is looked up in the layout that method
        // names.
        if (TextUtils.equals(period, "LastMonth")) {
            rankView = container.findViewById(R.id.tv_last_month_streamer_no);
            avatarView = container.findViewById(R.id.awl_last_month_avatar);
            avatarBgView = container.findViewById(R.id.iv_last_month_avatar_bg);
            nicknameView = container.findViewById(R.id.tv_last_month_streamer_nickname);
            medalView = container.findViewById(R.id.streamer_medal);
            levelView = container.findViewById(R.id.tv_anchor_level);
        } else {
            rankView = container.findViewById(R.id.tv_this_month_streamer_no);
            avatarView = container.findViewById(R.id.awl_this_month_avatar);
            avatarBgView = container.findViewById(R.id.iv_this_month_avatar_bg);
            nicknameView = container.findViewById(R.id.tv_this_month_streamer_nickname);
            medalView = container.findViewById(R.id.tv_this_month_charm_value);
            // Both periods share the level tag id, so this lookup is identical in both branches.
            levelView = container.findViewById(R.id.tv_anchor_level);
        }
    }

    @Override
    public int getLayoutId() {
        return TextUtils.equals(period, "LastMonth") ? R.layout.item_streamer_charming_last_month_ranking : R.layout.item_streamer_charming_this_month_ranking;
    }

    public static class CharmingBinder {

        /**
         * Ranks 1 to 3 show a framed avatar background and a rank colour. The default case hides
         * the frame and sets grey, so a view that earlier showed a top-three rank loses its frame.
         * For the text, zero or a negative rank shows "-" and anything above 99 shows "99+". For
         * example, rank 150 gives "99+" in grey and rank 7 gives "7".
         */
        private static void bindRank(int rank, ImageView avatarBgView, TextView rankView, boolean isOnLiveShow) {
            switch (rank) {
                case 1:
                    avatarBgView.setVisibility(View.VISIBLE);
                    avatarBgView.setImageDrawable(AppContext.getContext().getResources().getDrawable(R.drawable.bg_ranking_week_star_champion_avatar));
                    rankView.setTextColor(rankView.getResources().getColor(R.color.cFFB51B));
                    break;
                case 2:
                    avatarBgView.setVisibility(View.VISIBLE);
                    avatarBgView.setImageDrawable(AppContext.getContext().getResources().getDrawable(R.drawable.bg_ranking_week_star_second_avatar));
                    rankView.setTextColor(rankView.getResources().getColor(R.color.c9CC3E1));
                    break;
                case 3:
                    avatarBgView.setVisibility(View.VISIBLE);
                    avatarBgView.setImageDrawable(AppContext.getContext().getResources().getDrawable(R.drawable.bg_ranking_week_star_third_avatar));
                    rankView.setTextColor(rankView.getResources().getColor(R.color.cC19393));
                    break;
                default:
                    avatarBgView.setVisibility(View.GONE);
                    rankView.setTextColor(rankView.getResources().getColor(R.color.c686868));
            }
            if (rank <= 0) {
                rankView.setText("-");
            } else {
                if (rank > 99) {
                    rankView.setText("99+");
                } else {
                    rankView.setText(String.valueOf(rank));
                }
            }
        }

        private static void bindGrowthLevel(int level, TextView levelView, int growthType) {
            // The level tag is hidden when this row has level 0 and another growth type, so a
            // recycled view does not keep a previous row's tag.
            if (growthType == 2 || level > 0) {
                levelView.setVisibility(View.VISIBLE);
                AnchorLevelTag.Companion.setLevelTag(levelView, level, growthType);
            } else {
                levelView.setVisibility(View.GONE);
            }
        }

        /**
         * Passes the live flag through, so the avatar widget decides how to show a streamer who is
         * live.
         */
        private static void bindAvatar(String imagePath, AvatarWithLiving avatarView, boolean isOnLiveShow) {
            avatarView.setAvatar(imagePath, isOnLiveShow, "style/2x");
        }

        private static void bindNickname(String nickName, TextView nicknameView) {
            nicknameView.setText(nickName);
        }

        /**
         * Last month shows a charm medal only for ranks 1 to 50 and "-" otherwise, so rank 50 gets
         * a medal and rank 51 gets "-". This month shows the formatted charm exp, with a small
         * charm icon on the end side.
         */
        private static void bindMedal(CyvaLiaCharmingListRes.CyvaLiaCharmingInfo charmingInfo, TextView medalView, String period) {
            if (TextUtils.equals(period, "LastMonth")) {
                if (charmingInfo.getRank() > 0 && charmingInfo.getRank() <= 50) {
                    MedalRenderer.showCharmMedal(medalView, charmingInfo.getRank(), R.dimen.d_18);
                } else {
                    medalView.setText("-");
                }
            } else {
                medalView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_ranking_small_charm, 0);
                medalView.setText(NumberFormatUtils.formatCharm(charmingInfo.getExp()));
            }
        }

        /**
         * Fetches views by id on every call instead of caching them. The id set is chosen by
         * period with the same test that setContainer uses.
         */
        public static void bind(BaseViewHolder holder, CyvaLiaCharmingListRes.CyvaLiaCharmingInfo charmingInfo, String period) {
            if (TextUtils.equals(period, "LastMonth")) {
                bindRank(charmingInfo.getRank(), holder.getView(R.id.iv_last_month_avatar_bg), holder.getView(R.id.tv_last_month_streamer_no), charmingInfo.isOnLiveShow());
                bindAvatar(charmingInfo.getAvatar(), holder.getView(R.id.awl_last_month_avatar), charmingInfo.isOnLiveShow());
                bindNickname(charmingInfo.getNickname(), holder.getView(R.id.tv_last_month_streamer_nickname));
                bindMedal(charmingInfo, holder.getView(R.id.streamer_medal), period);
                bindGrowthLevel(charmingInfo.getGrowthLevel(), holder.getView(R.id.tv_anchor_level), charmingInfo.getGrowthType());
            } else {
                bindRank(charmingInfo.getRank(), holder.getView(R.id.iv_this_month_avatar_bg), holder.getView(R.id.tv_this_month_streamer_no), charmingInfo.isOnLiveShow());
                bindAvatar(charmingInfo.getAvatar(), holder.getView(R.id.awl_this_month_avatar), charmingInfo.isOnLiveShow());
                bindNickname(charmingInfo.getNickname(), holder.getView(R.id.tv_this_month_streamer_nickname));
                bindMedal(charmingInfo, holder.getView(R.id.tv_this_month_charm_value), period);
                bindGrowthLevel(charmingInfo.getGrowthLevel(), holder.getView(R.id.tv_anchor_level), charmingInfo.getGrowthType());
            }
        }

        /**
         * Requires setContainer to have run on this holder with a matching period, because every
         * view comes from those cached fields.
         */
        public static void bindAll(CyvaLiaCharmingHolder holder, CyvaLiaCharmingListRes.CyvaLiaCharmingInfo charmingInfo, String period) {
            bindRank(charmingInfo.getRank(), holder.avatarBgView, holder.rankView, charmingInfo.isOnLiveShow());
            bindAvatar(charmingInfo.getAvatar(), holder.avatarView, charmingInfo.isOnLiveShow());
            bindNickname(charmingInfo.getNickname(), holder.nicknameView);
            bindMedal(charmingInfo, holder.medalView, period);
            bindGrowthLevel(charmingInfo.getGrowthLevel(), holder.levelView, charmingInfo.getGrowthType());
        }
    }

}
