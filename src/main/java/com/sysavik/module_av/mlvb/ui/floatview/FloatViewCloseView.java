/*
 * Shows the screen viewers see after a live room closes: the host's avatar, name and level, a
 * last-live or next-theme line, and up to three recommended rooms that open a room list when
 * tapped. FloatClosePresenter is created as this view's controller, and the public show and bind
 * methods fill the views. onInit must run before showRecommendList, because it builds the
 * three-slot recommendViews array that the list writes into. bindStreamer makes the view visible,
 * stores the host used by the avatar click, and clears the text that showLastAlive or
 * showNextTheme then fill.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.RoomStage;
import com.sysavik.lib_common.bean.SearchDetail;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.lib_showme.view.widget.HomeAnchorItemView;
import com.sysavik.module_av.mlvb.base.FloatViewBaseView;
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity;
import com.sysavik.showme.av.R;

import floatcontrol.FloatClosePresenter;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class FloatViewCloseView extends FloatViewBaseView<FloatClosePresenter> {
    @BindView(R.id.liveroom_streamer_avatar)
    ImageView mLiveroomStreamerAvatar;
    @BindView(R.id.liveroom_streamer_name)
    TextView mLiveroomStreamerName;
    @BindView(R.id.liveroom_streamer_last_alive)
    TextView mLiveroomStreamerLastAlive;
    @BindView(R.id.liveroom_streamer_level)
    TextView mLiveroomStreamerLevel;
    @BindView(R.id.tv_next_theme_live_end_audience)
    TextView mTvNextThemeLiveEndAudience;
    @BindView(R.id.group_recommend_live_end_audience)
    Group mAvRoomCloseRecommendAnchor;
    @BindView(R.id.item_view_big)
    com.sysavik.lib_showme.view.widget.HomeAnchorItemView mAvRoomCloseRecommend1;
    @BindView(R.id.item_view_small_1)
    com.sysavik.lib_showme.view.widget.HomeAnchorItemView mAvRoomCloseRecommend2;
    @BindView(R.id.item_view_small_2)
    HomeAnchorItemView mAvRoomCloseRecommend3;

    /**
     * Holds the recommended rooms as last shown, trimmed to at most three, so a click index from 0
     * to 2 matches both the visible slot and this list.
     */
    private List<LiveShowEntity> recommendItems;
    /**
     * Slot order is the big item first, then the two small ones; slot i shows recommendItems entry
     * i.
     */
    HomeAnchorItemView[] recommendViews;
    /**
     * Set by bindStreamer and read by the avatar click to build the profile route, so that click
     * needs bindStreamer to have run first.
     */
    SimpleUserEntity streamer;

    public FloatViewCloseView(@NonNull Context context) {
        super(context);
    }

    public FloatViewCloseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewCloseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void onRecommendClick(int index, View view) {
        // a trimmed sub-list is not an ArrayList, so it is copied before being handed over
        ArrayList<LiveShowEntity> items = recommendItems instanceof ArrayList
                ? (ArrayList<LiveShowEntity>) recommendItems
                : new ArrayList<>(recommendItems);
        // index is the clicked slot's position within the list of at most three, so the room list
        // opens on that same room.
        ShowMeNavigator.getInstance().openLiveRoomList(items, index);
    }

    @Override
    protected void onInit(Context context) {

        recommendViews = new HomeAnchorItemView[]{mAvRoomCloseRecommend1, mAvRoomCloseRecommend2, mAvRoomCloseRecommend3};

        for (int i = 0; i < recommendViews.length; i++) {
            HomeAnchorItemView itemView = recommendViews[i];

            TypedValue typedValue = new TypedValue();
            // The card background comes from the theme attribute color_card_bg5, resolved to a
            // resource id so it follows the current theme.
            getContext().getTheme().resolveAttribute(R.attr.color_card_bg5, typedValue, true);
            itemView.setBgColorRes(typedValue.resourceId);
            // The big first slot gets larger text (name s_10, count s_12) than the two small slots
            // (s_8 and s_10).
            if (itemView == mAvRoomCloseRecommend1) {
                itemView.setNameTextSize(R.dimen.s_10);
                itemView.setCountTextSize(R.dimen.s_12);
            } else {
                itemView.setNameTextSize(R.dimen.s_8);
                itemView.setCountTextSize(R.dimen.s_10);
            }

        }
    }

    @Override
    public void setVisible(boolean totalVisible) {

    }

    @Override
    protected void onShow() {
        // Showing hides this view; it becomes visible again only when bindStreamer runs.
        setVisibility(GONE);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.av_fragment_liveroom_close_audience;
    }

    @Override
    public FloatClosePresenter createController() {
        return new FloatClosePresenter(this);
    }

    public void showLastAlive(RoomStage.RoomStageDetail roomStage) {
        // The stage's start time is formatted as a full date and time and placed into the
        // last-alive string resource.
        mLiveroomStreamerLastAlive.setText(ResourceUtils.getString(R.string.av_room_close_audience_last_alive, DateUtils3.formatFullDateTime(roomStage.getStart())));
    }

    public void showNextTheme(String title, long start) {
        mTvNextThemeLiveEndAudience.setVisibility(VISIBLE);
        mTvNextThemeLiveEndAudience.setText(ResourceUtils.getString(R.string.official_next_theme, title));
        // This writes the same line that showLastAlive writes, so whichever of the two runs last
        // decides what that line shows.
        mLiveroomStreamerLastAlive.setText(ResourceUtils.getString(R.string.official_next_time, DateUtils3.formatFullDateTime(start)));
    }

    public void showRecommendList(SearchDetail searchDetail) {

        // getRECOMMEND() must be non-null here; only a null or empty item list is handled below.
        recommendItems = searchDetail.getRECOMMEND().getItems();
        if (recommendItems == null || recommendItems.isEmpty()) {
            // INVISIBLE rather than GONE keeps the group's space in the layout.
            mAvRoomCloseRecommendAnchor.setVisibility(INVISIBLE);
        } else {
            mAvRoomCloseRecommendAnchor.setVisibility(VISIBLE);

            // With five items, for example, only the first three are kept and shown, and this
            // trimmed list is what later clicks pass on.
            if (recommendItems.size() > 3) {
                recommendItems = recommendItems.subList(0, 3);
            }

            // When fewer than three items arrive, the unused slots keep their earlier content, but
            // their listeners are removed.
            for (int i = recommendItems.size(); i < recommendViews.length; ++i) {
                recommendViews[i].setOnClickListener(null);
            }
            // Each slot takes its cover, pk tag, audience count from the hot rate, nickname and
            // title from the item at the same index; with two items, slots 0 and 1 are filled and
            // slot 2 only loses its listener above.
            for (int i = 0; i < recommendItems.size(); ++i) {
                recommendViews[i].setFullImageType(false);
                recommendViews[i].setCoverImage(recommendItems.get(i).getCover(), null);
                recommendViews[i].setPkTagVisible(recommendItems.get(i).isOnPk());
                // Without a room entrance the pk tag gets a null image but still receives the
                // plunder-pk flag.
                if (recommendItems.get(i).getRoomEntrance() == null) {
                    recommendViews[i].setPkTag(null, recommendItems.get(i).isOnPlunderPk());
                } else {
                    recommendViews[i].setPkTag(recommendItems.get(i).getRoomEntrance().getImage(), recommendItems.get(i).isOnPlunderPk());
                }
                recommendViews[i].setAudienceCount(NumberFormatUtils.formatCount(recommendItems.get(i).getHotRate()));
                recommendViews[i].setLikeIcon(false);
                recommendViews[i].setTitle(recommendItems.get(i).getUser().getShowNickname());
                recommendViews[i].setSubTitle(recommendItems.get(i).getShowTitle());
                recommendViews[i].setCoverBorderImage(null);

                // The index is copied into a final local so each lambda keeps its own slot
                // position.
                final int index = i;
                recommendViews[i].setOnClickListener(v -> onRecommendClick(index, v));
            }
        }
    }

    public void bindStreamer(LiveShowEntity info) {
        setVisibility(VISIBLE);
        streamer = info.getUser();
        ImageLoadUtils.loadAvatar(info.getUser().getAvatar(), mLiveroomStreamerAvatar, "style/2x");
        mLiveroomStreamerName.setText(info.getUser().getNickname());
        // Only official channel rooms hide the level; every other room mode shows it through
        // MedalRenderer.
        if (info.mode != LiveShowEntity.RoomType.OfficialChannelRoom.getType()) {
            mLiveroomStreamerLevel.setVisibility(VISIBLE);
            MedalRenderer.showUserLevel(mLiveroomStreamerLevel, info.getUser().getLevel());
        } else {
            mLiveroomStreamerLevel.setVisibility(GONE);
        }

        // Both lines are cleared so text from an earlier room does not linger until showLastAlive
        // or showNextTheme fills them.
        mTvNextThemeLiveEndAudience.setText("");
        mLiveroomStreamerLastAlive.setText("");

        // The cast requires the hosting context to be a LiveRoomAudienceActivity; if the top close
        // icon exists, it is then switched to the theme's gray-black close drawable.
        ImageView close = ((LiveRoomAudienceActivity) getContext()).findViewById(R.id.av_room_top_close);
        if (close != null) {
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(R.attr.icon_close_gray_black, typedValue, true);
            close.setImageResource(typedValue.resourceId);
        }
    }

    @OnClick(R.id.liveroom_streamer_avatar)
    @SingleClick2(1000)
    public void onViewClicked(View view) {
        // The id check limits the profile navigation to the avatar, which passes the stored host's
        // user id as target_id.
        if (view.getId() == R.id.liveroom_streamer_avatar) {
            ARouter.getInstance().build("/person_center/activity").withString("target_id", streamer.getUserId()).navigation();
        }
    }

    // Body run by OpenStreamerProfileClosure when the click goes through its aspect.
    static final void openStreamerProfile(FloatViewCloseView target, View view, JoinPoint joinPoint) {
        // Forwards the same view to onViewClicked, so both click paths open the same profile.
        target.onViewClicked(view);
    }
}
