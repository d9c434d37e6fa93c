/*
 * Fills one entry of the monthly streamer ranking with rank, avatar and live state, nickname,
 * charm value and growth-level tag. Views are found once in setContainer and kept in fields; the
 * nested static binder can fill a row from those fields or by asking a BaseViewHolder for each
 * view by ID, and either way performs rank, avatar, nickname, charm and level binding in that
 * order.
 */
package app.ranking.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.LantaRenCyvaLiaCharmingListRes;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.utils.AnchorLevelTag;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import activity.AppContext;
import app.cyvalia.ViewHolderBase;

/**
 * 本月主播排行榜条目
 * */
public class MonthlyStreamerRankingHolderV2 extends ViewHolderBase<LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo> {

    /**
     * Null until setContainer is called; bindFields dereferences these fields, so calling it first
     * throws.
     */
    TextView noView;

    AvatarWithLiving avatarView;

    ImageView avatarBgView;

    TextView nicknameView;

    TextView charmValueView;

    TextView levelView;
    String tag;

    public MonthlyStreamerRankingHolderV2(String tag) {
        this.tag = tag;
    }

    @Override
    public void setContainer(ViewGroup container) {
        super.setContainer(container);
        noView = container.findViewById(R.id.tv_this_month_streamer_no);
        avatarView = container.findViewById(R.id.awl_this_month_avatar);
        avatarBgView = container.findViewById(R.id.iv_this_month_avatar_bg);
        nicknameView = container.findViewById(R.id.tv_this_month_streamer_nickname);
        charmValueView = container.findViewById(R.id.tv_this_month_charm_value);
        levelView = container.findViewById(R.id.tv_anchor_level);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_streamer_voice_room_ranking;
    }


    /**
     * Helpers keep no state of their own; visibility and colour are written on every path, which
     * keeps recycled rows from showing a previous item's rank styling.
     */
    public static class MonthlyStreamerItemBinderV2 {

        private static void bindLevel(int level, TextView textView, int growthType) {
            // Growth type 2 shows the tag even at level 0; with another type and a level of 0 or
            // less the tag is hidden.
            if (growthType == 2 || level > 0) {
                textView.setVisibility(View.VISIBLE);
                AnchorLevelTag.Companion.setLevelTag(textView, level, growthType);
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        /**
         * Passes the avatar address and live flag straight to AvatarWithLiving together with a
         * constant style argument.
         */
        private static void loadAvatar(String avatar, AvatarWithLiving imageView, boolean onLiveShow) {
            imageView.setAvatar(avatar, onLiveShow, "style/2x");
        }


        private static void setNickname(String nickname, TextView textView) {
            textView.setText(nickname);
        }

        /**
         * Only ranks 1, 2 and 3 get a visible medal background and their own colour; every other
         * value, including zero or negative, hides the background and falls back to grey.
         */
        private static void bindRank(int ranking, ImageView rankIconImg, TextView textView, boolean vipLayoutGreen) {
            switch (ranking) {
                case 1:
                    rankIconImg.setVisibility(View.VISIBLE);
                    rankIconImg.setImageDrawable(AppContext.getContext().getResources().getDrawable(R.drawable.bg_ranking_week_star_champion_avatar));//金
                    textView.setTextColor(textView.getResources().getColor(R.color.cFFB51B));
                    break;
                case 2:
                    rankIconImg.setVisibility(View.VISIBLE);
                    rankIconImg.setImageDrawable(AppContext.getContext().getResources().getDrawable(R.drawable.bg_ranking_week_star_second_avatar));//银
                    textView.setTextColor(textView.getResources().getColor(R.color.c9CC3E1));
                    break;
                case 3:
                    rankIconImg.setVisibility(View.VISIBLE);
                    rankIconImg.setImageDrawable(AppContext.getContext().getResources().getDrawable(R.drawable.bg_ranking_week_star_third_avatar));//铜
                    textView.setTextColor(textView.getResources().getColor(R.color.cC19393));
                    break;
                default:
                    rankIconImg.setVisibility(View.GONE);
                    textView.setTextColor(textView.getResources().getColor(R.color.c686868));
                    break;
            }
            // The displayed text has its own ranges: -3 or 0 becomes a dash, 100 becomes 99+, 7
            // stays 7.
            if (ranking <= 0){
                textView.setText("-");
            } else if (ranking > 99) {
                textView.setText("99+");
            } else {
                textView.setText(String.valueOf(ranking));
            }
        }

        private static void bindCharm(LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo item, TextView textView, String type) {
            // Passing 0 for start, top and bottom shows no drawable there, leaving only the charm
            // icon on the end side.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_ranking_small_charm, 0);
            textView.setText(NumberFormatUtils.formatNumber(item.getExp()));

        }

        /**
         * Each view is fetched with getView on every bind instead of being cached; the IDs used
         * must all be present in the row layout.
         */
        public static void bind(BaseViewHolder baseViewHolder, LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo item, String tag) {

            bindRank(item.getRank(), baseViewHolder.getView(R.id.iv_this_month_avatar_bg), baseViewHolder.getView(R.id.tv_this_month_streamer_no), item.isOnLiveShow());
            loadAvatar(item.getAvatar(), baseViewHolder.getView(R.id.awl_this_month_avatar), item.isOnLiveShow());
            setNickname(item.getNickname(), baseViewHolder.getView(R.id.tv_this_month_streamer_nickname));
            bindCharm(item, baseViewHolder.getView(R.id.tv_this_month_charm_value), tag);
            bindLevel(item.getGrowthLevel(), baseViewHolder.getView(R.id.tv_anchor_level), item.getGrowthType());
        }

        /**
         * Reads the fields that setContainer filled, keeping bind's order of steps.
         */
        public static void bindFields(MonthlyStreamerRankingHolderV2 viewHolder, LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo item, String tag) {

            bindRank(item.getRank(), viewHolder.avatarBgView, viewHolder.noView, item.isOnLiveShow());
            loadAvatar(item.getAvatar(), viewHolder.avatarView, item.isOnLiveShow());
            setNickname(item.getNickname(), viewHolder.nicknameView);
            bindCharm(item, viewHolder.charmValueView, tag);
            bindLevel(item.getGrowthLevel(),viewHolder.levelView,item.getGrowthType());
        }
    }
}
