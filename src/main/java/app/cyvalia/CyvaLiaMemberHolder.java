/*
 * Shows one row of a fans intimacy ranking: rank, nickname, avatar, user level, intimacy value and
 * fans medal, all taken from one CyvaLiaMemberDetail. MemberBinder has two entry points. bind
 * finds views by id on an adapter's BaseViewHolder, and bindAll uses the views cached in
 * setContainer, which must have run first. Both fill the row the same way and then recolour text
 * when the type is "home_page_activity". bind also recolours the trailing tv_end view, which the
 * holder keeps no field for.
 */
package app.cyvalia;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.utils.MedalRenderer;

import activity.AppContext;

/**
 * Uses one fixed layout, so unlike the charm holder it takes no period.
 */
public class CyvaLiaMemberHolder extends ViewHolderBase<CyvaLiaMemberDetail> {
    TextView rankView;
    ImageView avatarView;
    ImageView avatarBgView;
    TextView medalView;
    TextView levelView;
    TextView nicknameView;
    TextView intimateView;


    @Override
    public void setContainer(ViewGroup container) {
        super.setContainer(container);
        rankView = container.findViewById(R.id.tv_streamer_no);
        medalView = container.findViewById(R.id.fans_medal);
        avatarView = container.findViewById(R.id.iv_avatar);
        avatarBgView = container.findViewById(R.id.iv_avatar_bg);
        levelView = container.findViewById(R.id.tv_level);
        nicknameView = container.findViewById(R.id.tv_streamer_nickname);
        intimateView = container.findViewById(R.id.tv_fans_intimate_value);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fans_intimate_ranking;
    }

    public static class MemberBinder {

        /**
         * Follows the same rule as the charm ranking. Ranks 1 to 3 get a framed avatar background
         * and a colour, and any other rank hides the frame and uses grey. Zero or a negative rank
         * shows "-" and anything above 99 shows "99+". For example, rank 3 gives "3" with the
         * third-place frame.
         */
        private static void bindRank(int rank, ImageView imgRank, TextView tvTvRank) {
            switch (rank) {
                case 1:
                    imgRank.setVisibility(View.VISIBLE);
                    imgRank.setImageDrawable(AppContext.getContext().getResources().getDrawable(R.drawable.bg_ranking_week_star_champion_avatar));
                    tvTvRank.setTextColor(tvTvRank.getResources().getColor(R.color.cFFB51B));
                    break;
                case 2:
                    imgRank.setVisibility(View.VISIBLE);
                    imgRank.setImageDrawable(AppContext.getContext().getResources().getDrawable(R.drawable.bg_ranking_week_star_second_avatar));
                    tvTvRank.setTextColor(tvTvRank.getResources().getColor(R.color.c9CC3E1));
                    break;
                case 3:
                    imgRank.setVisibility(View.VISIBLE);
                    imgRank.setImageDrawable(AppContext.getContext().getResources().getDrawable(R.drawable.bg_ranking_week_star_third_avatar));
                    tvTvRank.setTextColor(tvTvRank.getResources().getColor(R.color.cC19393));
                    break;
                default:
                    imgRank.setVisibility(View.GONE);
                    tvTvRank.setTextColor(tvTvRank.getResources().getColor(R.color.c686868));
            }
            if (rank <= 0) {
                tvTvRank.setText("-");
            } else {
                if (rank > 99) {
                    tvTvRank.setText("99+");
                } else {
                    tvTvRank.setText(String.valueOf(rank));
                }
            }
        }

        private static void bindNickname(String nickName, TextView tvTvNickName) {
            tvTvNickName.setText(nickName);
        }

        private static void bindAvatar(String avatarPath, ImageView imgAvatar) {
            ImageLoadUtils.loadAvatar(avatarPath, imgAvatar, "style/2x");
        }

        /**
         * Passes two pixel sizes to the level renderer: d_15, and d_15 minus d_4. Both are
         * converted from dimensions on every bind.
         */
        private static void bindLevel(int level, TextView tvTvLevel) {
            MedalRenderer.showUserLevelSized(
                    tvTvLevel,
                    level,
                    ScreenUtils.dimenToPx(R.dimen.d_15),
                    ScreenUtils.dimenToPx(R.dimen.d_15) - ScreenUtils.dimenToPx(R.dimen.d_4)
            );
        }

        /**
         * Sets the formatted exp as the intimacy text, then draws the fans medal from the member's
         * level and name. The skin image is passed when present and null when absent.
         */
        private static void bindIntimate(CyvaLiaMemberDetail member, TextView tvFansIntimateValue, TextView tvFnasClubMedal) {
            tvFansIntimateValue.setText(NumberFormatUtils.formatExp(member.getExp()));
            if (member.getSkinImage() == null) {
                MedalRenderer.showSkinOrFansMedal(
                        tvFnasClubMedal,
                        member.getLevel(),
                        member.getName(),
                        R.dimen.d_16,
                        null
                );
            } else {
                MedalRenderer.showSkinOrFansMedal(
                        tvFnasClubMedal,
                        member.getLevel(),
                        member.getName(),
                        R.dimen.d_16,
                        member.getSkinImage()
                );
            }
        }

        /**
         * Returns without touching any view when holder is null. member must not be null, because
         * its getters are called without a guard.
         */
        public static void bind(BaseViewHolder holder, CyvaLiaMemberDetail member, String type) {
            if (holder == null) {
                return;
            }
            bindRank(member.getRank(), holder.getView(R.id.iv_avatar_bg), holder.getView(R.id.tv_streamer_no));
            bindNickname(member.getNickname(), holder.getView(R.id.tv_streamer_nickname));
            bindAvatar(member.getAvatar(), holder.getView(R.id.iv_avatar));
            bindLevel(member.getUserLevel(), holder.getView(R.id.tv_level));
            bindIntimate(member, holder.getView(R.id.tv_fans_intimate_value), holder.getView(R.id.fans_medal));
            // Runs after bindRank because the tint overwrites the rank colour that bindRank set.
            // In the reverse order, home page rows would keep their rank colours.
            bindWithTint(holder.getView(R.id.tv_streamer_nickname), holder.getView(R.id.tv_streamer_no), holder.getView(R.id.tv_fans_intimate_value), holder.getView(R.id.tv_end), type);
        }

        /**
         * Does the same work as bind but on the cached fields; a null holder returns early.
         */
        public static void bindAll(CyvaLiaMemberHolder holder, CyvaLiaMemberDetail member, String type) {
            if (holder == null) {
                return;
            }
            bindRank(member.getRank(), holder.avatarBgView, holder.rankView);
            bindNickname(member.getNickname(), holder.nicknameView);
            bindAvatar(member.getAvatar(), holder.avatarView);
            bindLevel(member.getUserLevel(), holder.levelView);
            bindIntimate(member, holder.intimateView, holder.medalView);
            // The holder has no tv_end field, so only three views are tinted here.
            tintHomePage(holder.nicknameView, holder.rankView, holder.intimateView, type);
        }

        private static void bindWithTint(TextView nicknameView, TextView rankView, TextView intimateView, TextView endView, String type) {
            tintHomePage(nicknameView, rankView, intimateView, type);
            if (TextUtils.equals(type, "home_page_activity")) {
                endView.setTextColor(AppContext.getContext().getResources().getColor(R.color.c80ffffff));
            }
        }

        /**
         * For any other type nothing changes: the rank keeps the colour bindRank gave it, and
         * nickname and intimacy keep whatever colour the view already had.
         */
        private static void tintHomePage(TextView nicknameView, TextView rankView, TextView intimateView, String type) {
            if (TextUtils.equals(type, "home_page_activity")) {
                nicknameView.setTextColor(AppContext.getContext().getResources().getColor(R.color.c80ffffff));
                rankView.setTextColor(AppContext.getContext().getResources().getColor(R.color.c80ffffff));
                intimateView.setTextColor(AppContext.getContext().getResources().getColor(R.color.c80ffffff));
            }
        }
    }

}
