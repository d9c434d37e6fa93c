/*
 * Binds each recommended user to a row with an avatar, an optional ring image, a live animation
 * and the nickname, and attaches a click listener that posts navigation events. The ring URL is
 * one shared value, set through setAvatarCircle and read at bind time, so only rows bound after a
 * change show the new ring.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_showme.utils.SvgaUtil;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.showme.av.R;

public class RoomRecommendAnchorAdapter extends BaseQuickAdapter<SimpleUserEntity, BaseViewHolder> {

    /**
     * volatile, so a URL written on another thread is visible to the next bind.
     */
    private volatile String mCircleUrl;

    public RoomRecommendAnchorAdapter() {
        super(R.layout.av_item_recommend_anchor);
    }

    public void setAvatarCircle(String s) {
        this.mCircleUrl = s;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleUserEntity item) {
        View itemView = helper.getView(R.id.av_room_recommend_item_container);
        AvatarWithLiving avatarWithLiving = helper.getView(R.id.av_room_recommend_item_avatar_container);
        String str = "style/2x";
        avatarWithLiving.setAvatar(item.getAvatar(), false, str);
        ImageView imageView = helper.getView(R.id.av_room_recommend_item_avatar_circle);
        SVGAImageView svgaVip = helper.getView(R.id.living);
        // A null or empty URL hides the ring with INVISIBLE, keeping its space in the row.
        if (!TextUtils.isEmpty(mCircleUrl)) {
            ImageLoadUtils.load(mCircleUrl, imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
        if (item.isOnLiveShow()) {
            SvgaUtil.playSvga(svgaVip, "svga/guild/user_living.svga", 0, null);
            svgaVip.setVisibility(View.VISIBLE);
        } else {
            svgaVip.setVisibility(View.GONE);
        }
        // A new listener is created on each bind and captures the current item, so a recycled row
        // clicks through to its current user.
        itemView.setOnClickListener(new RecommendAnchorClickListener(this, item));
        helper.setText(R.id.av_room_recommend_item_name, item.getNickname());
    }

}
