/*
 * Binds each Relationship into an invite-friends row, loading its image as a cropped avatar,
 * showing its nickName, and padding only the first and last rows.
 */
package com.sysavik.communicate.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.communicate.R;
import com.sysavik.lib_common.service.chatservice.data.Relationship;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;

/**
 * 邀请的好友列表
 */
public class InviteFriendsAdapter extends BaseQuickAdapter<Relationship, BaseViewHolder> {

    public InviteFriendsAdapter() {
        super(R.layout.communicate_item_invite_friends);
    }

    @Override
    protected void convert(BaseViewHolder helper, Relationship item) {
        LinearLayout llyShare = helper.getView(R.id.lly_share_item);
        // Position 0 gets left padding, the last position right padding, all others zero. The
        // reset is needed because recycled rows keep earlier padding. A one-item list takes the
        // first branch, so it gets left padding only.
        if (helper.getLayoutPosition() == 0) {
            llyShare.setPadding(ScreenUtils.getDimensionPixelSize(R.dimen.d_12), 0, 0, 0);
        } else if (helper.getLayoutPosition() == (getItemCount() - 1)) {
            llyShare.setPadding(0, 0, ScreenUtils.getDimensionPixelSize(R.dimen.d_12), 0);
        } else {
            llyShare.setPadding(0, 0, 0, 0);
        }
        ImageLoadUtils.loadAvatarCropped(item.image, (ImageView) helper.getView(R.id.iv_share));
        helper.setText(R.id.tv_type, item.nickName);
    }
}
