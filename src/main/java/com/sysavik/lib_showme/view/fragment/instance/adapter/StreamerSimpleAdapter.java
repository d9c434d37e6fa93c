/*
 * Compact user adapter showing nickname and avatar, with a live marker when the user is on a live
 * or party show.
 */
package com.sysavik.lib_showme.view.fragment.instance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

public class StreamerSimpleAdapter extends BaseQuickAdapter<SimpleUserEntity, BaseViewHolder> {

    public String entryPoint;

    public StreamerSimpleAdapter() {
        super(R.layout.item_streamer_simple);
    }

    /**
     * The stored value is kept on the public entryPoint field.
     */
    public void setEntryPoint(String entryPoint) {
        this.entryPoint = entryPoint;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleUserEntity item) {
        helper.setText(R.id.tv_streamer_nickname, item.getShowNickname());
        AvatarWithLiving avatarView = helper.getView(R.id.item_avatar);
        // The ring shows when the user is live or at a party. Live takes precedence when both are
        // set, and the else branch resets reused rows to the normal icon.
        avatarView.setAvatar(item.getAvatar(),item.isOnLiveShow() || item.onPartyShow, "style/2x");
        if(item.isOnLiveShow()){
            avatarView.liveIcon.setImageResource(R.drawable.ic_live_normal);
        }else if(item.onPartyShow){
            avatarView.liveIcon.setImageResource(R.drawable.ic_live_lantaren);
        }else{
            avatarView.liveIcon.setImageResource(R.drawable.ic_live_normal);
        }
    }

}
