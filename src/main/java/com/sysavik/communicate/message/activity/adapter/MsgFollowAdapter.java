/*
 * Shows follow notifications, each with the follower's avatar, nickname, relative time and a
 * relationship button. resetRelationShip applies a relation change to the first row whose user id
 * matches and rebinds only that row through setData. In convert, the stored relation type first
 * decides the button's visibility, and then a comparison with the signed-in user's id runs last
 * and sets the final state.
 */
package com.sysavik.communicate.message.activity.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.communicate.R;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.lib_showme.view.widget.RelationshipImageView;

import app.profile.RelationType;

import app.event.RelationChangeEvent;

public class MsgFollowAdapter extends BaseQuickAdapter<ImNotificationEntity,BaseViewHolder> {
    public MsgFollowAdapter() {
        super(R.layout.item_streamer_detail);
    }

    /**
     * Scans rows in list order and matches by user id with TextUtils.equals. It stops at the first
     * match, so a later row for the same user keeps its old relation, and when nothing matches the
     * list is left untouched.
     */
    public void resetRelationShip(RelationChangeEvent changeEvent) {
        for(int i = 0; i < getData().size(); i++){
            ImNotificationEntity item = getData().get(i);
            BasicUserEntity user = item.mUserSubscriptionNotificationEvent.getUser();
            if(TextUtils.equals(changeEvent.getUserId(),user.getUserId())){
                item.mUserSubscriptionNotificationEvent.setRelationType(changeEvent.getType());
                // setData writes the updated item back at index i, which refreshes that one row
                // instead of the whole list.
                setData(i,item);
                return;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ImNotificationEntity item) {
        // Only the subscription event is read, so each entity in this adapter must carry one.
        AbstractNotificationEvent model = item.mUserSubscriptionNotificationEvent;
        AvatarWithLiving avatarWithLiving = helper.getView(R.id.item_avatar);
        avatarWithLiving.loadAvatar(model.getUser().getAvatar(),"style/2x");
        helper.setText(R.id.tv_streamer_nickname,model.getUser().getNickname());
        helper.setText(R.id.tv_streamer_date,DateUtils3.formatTime(model.getEventTime(), ServerTimeService.getInstance().getServerTime()));
        // Follow button, delete button and content area clicks are reported to the owner's
        // child-click listener.
        helper.addOnClickListener(R.id.iv_follow_status,R.id.btn_delete,R.id.ll_content);
        RelationshipImageView followStatus = helper.getView(R.id.iv_follow_status);
        // The button is shown only when the relation type is non-empty and RelationType maps it to
        // a known instance; otherwise it is hidden.
        if(!TextUtils.isEmpty(item.mUserSubscriptionNotificationEvent.getRelationType())
                && RelationType.getInstance(item.mUserSubscriptionNotificationEvent.getRelationType()) != null){
            followStatus.setVisibility(View.VISIBLE);
            followStatus.bindRelation(RelationType.getInstance(item.mUserSubscriptionNotificationEvent.getRelationType()));
        }else{
            followStatus.setVisibility(View.GONE);
        }
        // Because this runs after the relation check, it decides the final visibility: hidden on
        // the signed-in user's own row and visible on every other row, even one the block above
        // just hid.
        if(model.getUser().getUserId().equals(UserProfileCache.getInstance().getUserId2())){
            followStatus.setVisibility(View.GONE);
        }else{
            followStatus.setVisibility(View.VISIBLE);
        }
    }
}
