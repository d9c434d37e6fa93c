/*
 * Renders one row of a streamer ranking list from a RankUserEntity. The provider picks the PK or
 * standard row layout by its type string and caches the row's views in setContainer. The static
 * RankingBinder then fills either those cached views (bindItem, bindEleItem) or views looked up
 * from a BaseViewHolder (bindViewHolder, bindEleViewHolder). Each bind sets the rank badge,
 * avatar, user or anchor level, nickname and score with its trailing icon, in that order. The
 * BaseViewHolder variants then recolour the texts for the home page and mine screens. The type
 * string decides which level tag shows, which score icon is used and whether the avatar's live
 * flag is passed on.
 */
package app.cyvalia;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.RankUserEntity;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.utils.AnchorLevelTag;
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import activity.AppContext;

public class RankingItemProvider extends ViewHolderBase<RankUserEntity> {

    TextView tvStreamerNo;
    AvatarWithLiving avatar;
    TextView anchorLevel;
    TextView streamerLevel;
    ImageView avatarBg;
    TextView nicknameView;
    TextView streamerValue;
    /**
     * Ranking kind, such as "RankingPK", "RankingPopularity" or "RankingContribution". It selects
     * the layout in getLayoutId and is passed to every binder step by bindItem and bindEleItem.
     */
    String type;

    public RankingItemProvider(String type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        // Only the exact string "RankingPK" selects the PK layout. Null or any other type falls
        // back to the standard row.
        int id = R.layout.item_streamer_ranking;
        if (TextUtils.equals(type,"RankingPK")){
            id = R.layout.item_streamer_pk_ranking;
        }
        return id;
    }

    @Override
    public void setContainer(ViewGroup container) {
        // The views are cached once here so bindItem can reuse them without lookups. bindItem
        // reads these fields, so this must run before it, and an id absent from the layout leaves
        // its field null.
        super.setContainer(container);
        this.tvStreamerNo = container.findViewById(R.id.tv_streamer_no);
        this.avatar = container.findViewById(R.id.awl);
        this.avatarBg = container.findViewById(R.id.iv_avatar_bg);
        this.streamerLevel = container.findViewById(R.id.tv_streamer_level);
        this.anchorLevel = container.findViewById(R.id.tv_anchor_level);
        this.nicknameView = container.findViewById(R.id.tv_streamer_nickname);
        this.streamerValue = container.findViewById(R.id.tv_streamer_value);
    }

    public static class RankingBinder{
        // 仅人气榜和PK榜显示主播等级
        private static void showGrowthLevel(int growthLevel,TextView animateView,String type,int growthType) {
            // This parses as (non-empty and popularity) or PK. The anchor tag therefore shows
            // exactly for "RankingPopularity" and "RankingPK", and the view is hidden for every
            // other type, including null.
            if (!TextUtils.isEmpty(type)&&TextUtils.equals(type,"RankingPopularity")||TextUtils.equals(type,"RankingPK")){
                animateView.setVisibility(View.VISIBLE);
                AnchorLevelTag.Companion.setLevelTag(animateView,growthLevel,growthType);
            }else {
                animateView.setVisibility(View.GONE);
            }
        }
        private static void loadAvatar(String avatarUrl,AvatarWithLiving mAvatarWithLiving,boolean isOnLiveShowIcon,String type) {
            // On the contribution ranking the live flag is forced to false, so a live user there
            // still gets no live icon. Other types pass the entity's isOnLiveShow through.
            if(TextUtils.equals(type,"RankingContribution")){
                mAvatarWithLiving.setAvatar(avatarUrl,false,"style/2x");
            }else{
                mAvatarWithLiving.setAvatar(avatarUrl,isOnLiveShowIcon,"style/2x");
            }
        }

        private static void showLevel(int level, TextView mStreamerLevel,String type) {
            // This is the mirror of showGrowthLevel: the two types that show the anchor tag hide
            // the user level, and every other type shows it via MedalRenderer.
            if (!TextUtils.isEmpty(type)&&TextUtils.equals(type,"RankingPopularity")||TextUtils.equals(type,"RankingPK")) {
                mStreamerLevel.setVisibility(View.GONE);
            }else{
                mStreamerLevel.setVisibility(View.VISIBLE);
                MedalRenderer.showUserLevel(mStreamerLevel, level);
            }
        }

        private static void setNickname(String mNickname, TextView nicknameView) {
            nicknameView.setText(mNickname);
        }

        private static void setRankBadge(int rank, ImageView iv_avatar_bg, TextView tvStreamerNo, boolean isOnLiveShow,String type) {
            // Ranks 1 to 3 get an avatar frame and their own number colour. Any other rank,
            // including 0 or a negative one, hides the frame, so a reused row does not keep an
            // earlier podium frame.
            switch (rank){
                case 1:
                    iv_avatar_bg.setVisibility(View.VISIBLE);
                    iv_avatar_bg.setImageDrawable(AppContext.get().getResources().getDrawable(R.drawable.bg_ranking_week_star_champion_avatar));
                    tvStreamerNo.setTextColor(tvStreamerNo.getResources().getColor(R.color.cFFB51B));
                    break;
                case 2:
                    iv_avatar_bg.setVisibility(View.VISIBLE);
                    iv_avatar_bg.setImageDrawable(AppContext.get().getResources().getDrawable(R.drawable.bg_ranking_week_star_second_avatar));
                    tvStreamerNo.setTextColor(tvStreamerNo.getResources().getColor(R.color.c9CC3E1));
                    break;
                case 3:
                    iv_avatar_bg.setVisibility(View.VISIBLE);
                    iv_avatar_bg.setImageDrawable(AppContext.get().getResources().getDrawable(R.drawable.bg_ranking_week_star_third_avatar));
                    tvStreamerNo.setTextColor(tvStreamerNo.getResources().getColor(R.color.cC19393));
                    break;
                default:
                    iv_avatar_bg.setVisibility(View.GONE);
                    tvStreamerNo.setTextColor(tvStreamerNo.getResources().getColor(R.color.c686868));
            }
            // The number is capped for display: a rank of 0 or -2 shows "-", 150 shows "99+", and
            // 42 shows "42".
            if (rank <= 0) {
                tvStreamerNo.setText("-");
            } else if (rank > 99) {
                tvStreamerNo.setText("99+");
            } else {
                tvStreamerNo.setText(String.valueOf(rank));
            }
        }

        private static void setScoreWithStar(RankUserEntity info, TextView streamer_value,String type){
            // The score text is set before the icon lookup, so it is still updated when the
            // drawable cannot be loaded and the early return below is taken.
            streamer_value.setText(NumberFormatUtils.formatNumber(info.getScore()));
            // PK rankings get the PK icon; every other type, null included, gets the star.
            Drawable drawable = ResourcesCompat.getDrawable(streamer_value.getResources(),
                    TextUtils.equals(type,"RankingPK")?R.drawable.icon_ranking_small_pk:R.drawable.icon_ranking_small_star,null);
            if (drawable == null) return;
            // The bounds are forced to d_12 square, and the call below keeps those bounds.
            // The on-screen size therefore follows d_12.
            drawable.setBounds(new Rect(0, 0, ScreenUtils.getDimen(R.dimen.d_12),ScreenUtils.getDimen(R.dimen.d_12)));
            // The icon goes in the end slot, which is the right side in left-to-right layouts and
            // the left side in right-to-left ones.
            streamer_value.setCompoundDrawablesRelative(null,null,drawable,null);
        }


        private static void setScoreWithEleicon(RankUserEntity info, TextView streamer_value,String type){
            streamer_value.setText(NumberFormatUtils.formatNumber(info.getScore()));
            // This works like setScoreWithStar except that the icon is fixed, so the type argument
            // plays no part.
            Drawable drawable = ResourcesCompat.getDrawable(streamer_value.getResources(),
                    R.drawable.icon_ranking_small_eleicon,null);
            if (drawable == null) return;
            drawable.setBounds(new Rect(0, 0, ScreenUtils.getDimen(R.dimen.d_12),ScreenUtils.getDimen(R.dimen.d_12)));
            streamer_value.setCompoundDrawablesRelative(null,null,drawable,null);
        }

        public static void bindViewHolder(BaseViewHolder helper, RankUserEntity info, String listType, String thisListType,String type) {
            // A null holder is ignored, but info is dereferenced directly and must not be null.
            if(helper==null) return;
            int rank = info.getRank();
            setRankBadge(rank, (ImageView) helper.getView(R.id.iv_avatar_bg), (TextView) helper.getView(R.id.tv_streamer_no),info.isOnLiveShow(),type);
            loadAvatar(info.getAvatar(),(AvatarWithLiving) helper.getView(R.id.awl),info.isOnLiveShow(),type);
            showLevel(info.getLevel(), (TextView) helper.getView(R.id.tv_streamer_level),type);
            showGrowthLevel(info.getGrowthLevel(),(TextView) helper.getView(R.id.tv_anchor_level),type,info.getGrowthType());

            setNickname(info.getNickname(), (TextView) helper.getView(R.id.tv_streamer_nickname));
            setScoreWithStar(info,(TextView) helper.getView(R.id.tv_streamer_value),type);
            // This runs after setRankBadge, so on the home page and mine screens the rank colour
            // set by the badge is overwritten with the same translucent white as the other texts.
            // listType must be non-null because applyPageTextColors switches on it.
            applyPageTextColors((TextView) helper.getView(R.id.tv_streamer_nickname), (TextView) helper.getView(R.id.tv_streamer_no), (TextView) helper.getView(R.id.tv_streamer_value), (TextView) helper.getView(R.id.tv_end),listType);
        }

        public static void bindItem(RankingItemProvider helper, RankUserEntity info, String listType, String thisListType) {
            if(helper==null) return;
            // This uses the views cached by setContainer and the provider's own type. Unlike
            // bindViewHolder, it applies no page text colours.
            setRankBadge(info.getRank(), helper.avatarBg, helper.tvStreamerNo,info.isOnLiveShow(),helper.type);
            loadAvatar(info.getAvatar(),helper.avatar,info.isOnLiveShow(),helper.type);
            showLevel(info.getLevel(), helper.streamerLevel,helper.type);
            showGrowthLevel(info.getGrowthLevel(),helper.anchorLevel,helper.type,info.getGrowthType());
            setNickname(info.getNickname(), helper.nicknameView);
            setScoreWithStar(info,helper.streamerValue,helper.type);
        }


        /**
         * This differs from bindViewHolder only in the score icon, which comes from
         * setScoreWithEleicon.
         */
        public static void bindEleViewHolder(BaseViewHolder helper, RankUserEntity info, String listType, String thisListType,String type) {
            if(helper==null) return;
            int rank = info.getRank();
            setRankBadge(rank, (ImageView) helper.getView(R.id.iv_avatar_bg), (TextView) helper.getView(R.id.tv_streamer_no),info.isOnLiveShow(),type);
            loadAvatar(info.getAvatar(),(AvatarWithLiving) helper.getView(R.id.awl),info.isOnLiveShow(),type);
            showLevel(info.getLevel(), (TextView) helper.getView(R.id.tv_streamer_level),type);
            showGrowthLevel(info.getGrowthLevel(),(TextView) helper.getView(R.id.tv_anchor_level),type,info.getGrowthType());

            setNickname(info.getNickname(), (TextView) helper.getView(R.id.tv_streamer_nickname));
            setScoreWithEleicon(info,(TextView) helper.getView(R.id.tv_streamer_value),type);
            applyPageTextColors((TextView) helper.getView(R.id.tv_streamer_nickname), (TextView) helper.getView(R.id.tv_streamer_no), (TextView) helper.getView(R.id.tv_streamer_value), (TextView) helper.getView(R.id.tv_end),listType);
        }

        public static void bindEleItem(RankingItemProvider helper, RankUserEntity info, String listType, String thisListType) {
            if(helper==null) return;
            setRankBadge(info.getRank(), helper.avatarBg, helper.tvStreamerNo,info.isOnLiveShow(),helper.type);
            loadAvatar(info.getAvatar(),helper.avatar,info.isOnLiveShow(),helper.type);
            showLevel(info.getLevel(), helper.streamerLevel,helper.type);
            showGrowthLevel(info.getGrowthLevel(),helper.anchorLevel,helper.type,info.getGrowthType());
            setNickname(info.getNickname(), helper.nicknameView);
            setScoreWithEleicon(info,helper.streamerValue,helper.type);
        }
        private static void applyPageTextColors(TextView nicknameView, TextView rankView,TextView streamer_value,TextView tvEnd,String sourceType) {
            setWhiteTextColors(nicknameView, rankView, streamer_value,sourceType);
            // A switch on a String throws NullPointerException when sourceType is null. The two
            // named pages share one body that recolours tv_end; every other source leaves it
            // unchanged.
            switch (sourceType) {
                case "mine_fragment":
                case "home_page_activity":
                    tvEnd.setTextColor(AppContext.get().getResources().getColor(R.color.c80ffffff));
            }
        }


        private static void setWhiteTextColors(TextView nicknameView, TextView rankView,TextView streamer_value,String sourceType) {
            // These equality checks accept null, unlike the caller's switch. Other sources keep
            // the colours set earlier in the bind.
            if (TextUtils.equals(sourceType, "home_page_activity") || TextUtils.equals(sourceType, "mine_fragment")) {
                nicknameView.setTextColor(AppContext.get().getResources().getColor(R.color.c80ffffff));
                rankView.setTextColor(AppContext.get().getResources().getColor(R.color.c80ffffff));
                streamer_value.setTextColor(AppContext.get().getResources().getColor(R.color.c80ffffff));
            }
        }
    }
}
