/*
 * Adapter for user rows in search results and fan or follow lists, built on BaseQuickAdapter.
 * convert fills each row's name, id, signature, special-id badge, theme colors, relation icon,
 * avatar with its live or party marker, and an action button that appears only in search. Row taps
 * go through StreamerDetailAdapter$1 to onClickAvatar, while the follow icon and action button
 * report as child clicks to the owner's listener. resetRelationShip updates one row after a
 * relation change, and onBindViewHolder rewrites the no-more-data footer text according to the
 * entry point.
 */
package com.sysavik.lib_showme.view.fragment.instance.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.view.widget.SwipeMenuLayout;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.lib_showme.view.widget.RelationshipImageView;

import app.event.RelationChangeEvent;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.profile.RelationType;

//搜索和粉丝、关注列表的昵称
public class StreamerDetailAdapter extends BaseQuickAdapter<SimpleUserEntity, BaseViewHolder> {

    /**
     * Set by the owner; it receives the row's user when the content area is tapped and may stay
     * null.
     */
    public Function1<SimpleUserEntity,Unit> onClickAvatar;

    /**
     * Reused holders for theme lookups; convert refills all three on every bind, so they carry
     * nothing between rows.
     */
    TypedValue textMain = new TypedValue();
    TypedValue textSecondary = new TypedValue();
    TypedValue textRoutine = new TypedValue();

    /**
     * Rows whose user id equals one of these never show the search action button.
     */
    private final List<String> unShowUserIdList = Arrays.asList("Test00000715", "10000000");

    /**
     * Entry-point tag: "search" enables the action button, and the fan and follow tags change the
     * footer text. It must be non-null when the footer binds, since a switch on a null String
     * throws.
     */
    private String mSkipFrom;

    public StreamerDetailAdapter(String skipFrom) {
        super(R.layout.item_streamer_detail);
        mSkipFrom = skipFrom;
    }
    public void resetRelationShip(RelationChangeEvent relationChangeEvent) {
        // Linear scan by user id that stops at the first match, so only one row changes even if
        // ids repeat; with no match nothing happens.
        for (int i = 0; i < getData().size(); i++) {
            SimpleUserEntity simpleEntity = getData().get(i);
            if(TextUtils.equals(relationChangeEvent.getUserId(), simpleEntity.getUserId())){
                simpleEntity.setRelationType(relationChangeEvent.getType());
                // setData replaces the item at i and refreshes just that row.
                setData(i, simpleEntity);
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleUserEntity item) {
        SwipeMenuLayout swipmenulayout = (SwipeMenuLayout) helper.getView(R.id.swipe_layout);
        // Swiping is turned off so the row acts as a plain item.
        swipmenulayout.setSwipeEnable(false);
        helper.setText(R.id.tv_streamer_nickname, item.getShowNickname());
        helper.setText(R.id.tv_streamer_id, item.getShowUserId());
        helper.setVisible(R.id.tv_streamer_id,true);

        // Colors are resolved on every bind so rows follow the current theme; only resourceId is
        // read, so each attribute must point at a color resource.
        mContext.getTheme().resolveAttribute(R.attr.color_text_main, textMain, true);
        mContext.getTheme().resolveAttribute(R.attr.color_text_secondary, textSecondary, true);
        mContext.getTheme().resolveAttribute(com.sysavik.lib_showme.R.attr.color_text_routine, textRoutine, true);
        helper.setTextColor(R.id.tv_streamer_nickname, ContextCompat.getColor(mContext, textMain.resourceId));
        helper.setTextColor(R.id.tv_streamer_date, ContextCompat.getColor(mContext, textSecondary.resourceId));
        helper.setTextColor(R.id.tv_streamer_id_title, ContextCompat.getColor(mContext, textRoutine.resourceId));

        // Special ids get a badge loaded with both caches skipped plus a themed id color. Other
        // rows hide the badge and use the routine color, so a reused row never keeps the badge.
        if (item.isSpecialNum()) {
            ImageView image = helper.getView(R.id.iv_fancy);
            Glide.with(image.getContext()).load(R.drawable.icon_user_id_fancy).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(image);
            helper.setVisible(R.id.iv_fancy,true);
            TypedValue typedValue = new TypedValue();
            mContext.getTheme().resolveAttribute(R.attr.special_num_color, typedValue, true);
            helper.setTextColor(R.id.tv_streamer_id, ContextCompat.getColor(mContext, typedValue.resourceId));
        } else {
            // setGone with false sets the badge to GONE.
            helper.setGone(R.id.iv_fancy, false);
            helper.setTextColor(R.id.tv_streamer_id, ContextCompat.getColor(mContext, textRoutine.resourceId));
        }

        helper.setText(R.id.tv_streamer_date, item.showSignature());


        // The button shows only when the entry is search, the row is not the logged-in user and
        // the id is outside unShowUserIdList. Friends get the chat icon and others the add-friend
        // icon. getUserId must be non-null here.
        if(TextUtils.equals(mSkipFrom,"search") && !item.getUserId().equals(UserProfileCache.getInstance().getUserId2()) && !unShowUserIdList.contains(item.getUserId())){
            helper.setVisible(R.id.btnAction , true);
            if(item.isFriendStatus()){
                ImageLoadUtils.loadRes(R.drawable.icon_user_start_im , helper.getView(R.id.ivAction));
            }else{
                ImageLoadUtils.loadRes(R.drawable.icon_user_add_friend , helper.getView(R.id.ivAction));
            }
        }else{
            helper.setGone(R.id.btnAction , false);
        }


        RelationshipImageView follow = helper.getView(R.id.iv_follow_status);
        follow.bindRelation(RelationType.getInstance(item.getRelationType()));
        AvatarWithLiving avatarView = helper.getView(R.id.item_avatar);
        // The ring shows for a live or party show. Live takes precedence when both are set, and
        // the else branch resets reused rows to the normal icon.
        avatarView.setAvatar(item.getAvatar(), item.isOnLiveShow() || item.onPartyShow, "style/2x");
        if(item.isOnLiveShow()){
            avatarView.liveIcon.setImageResource(R.drawable.ic_live_normal);
        }else if(item.onPartyShow){
            avatarView.liveIcon.setImageResource(R.drawable.ic_live_lantaren);
        }else{
            avatarView.liveIcon.setImageResource(R.drawable.ic_live_normal);
        }
        // These taps reach the adapter's item-child click listener, not onClickAvatar.
        helper.addOnClickListener(R.id.iv_follow_status,R.id.btnAction);

        // A new listener on each bind captures this row's item, so a reused view reports the user
        // it now shows.
        helper.getView(R.id.ll_content).setOnClickListener(new StreamerDetailAdapter$1(this, item));

        // On the user's own row the follow icon is INVISIBLE, keeping its space so the layout
        // doesn't shift.
        if(item.getUserId().equals(UserProfileCache.getInstance().getUserId2())){
            follow.setVisibility(View.INVISIBLE);
        } else {
            follow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base class binds first, then the footer text it set is overwritten below.
        super.onBindViewHolder(holder, position);
        // Only the load-more footer is touched; normal rows are handled in convert.
        if (holder.getItemViewType() == BaseQuickAdapter.LOADING_VIEW) {

            // Fan and follow entry points add the filter_ermanent_ban_account string on a second
            // line under the no-more text; every other entry point shows only the no-more text.
            switch (mSkipFrom){
                case "mine_fragment_fans":
                case "mine_fragment_follow":
                case "home_page_fans":
                case "home_page_follow":
                case "follow_fragment":
                    TextView tvNoMoreDes = holder.getView(R.id.tv_no_more);
                    tvNoMoreDes.setText(tvNoMoreDes.getResources().getString(R.string.loadmore_nomore) + "\n" +  tvNoMoreDes.getResources().getString(R.string.filter_ermanent_ban_account));
                    break;
                default:
                    TextView tvNoMore = holder.getView(R.id.tv_no_more);
                    tvNoMore.setText(tvNoMore.getResources().getString(R.string.loadmore_nomore));
                    break;
            }
        }
    }


}
