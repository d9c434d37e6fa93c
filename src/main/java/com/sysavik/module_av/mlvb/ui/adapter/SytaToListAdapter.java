/*
 * Binds the list of pending SytaTo requests from users. Each row shows the requester's avatar,
 * level medal and nickname, plus an audio or video icon and label chosen from the request's link
 * type. The accept, ignore and stop buttons are reported through the adapter's item-child click
 * listener, so the screen that owns the adapter decides what each one does. Every row except the
 * first is spaced from the one above by a top margin.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.type.SytaToType;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToRequestNotificationEvent;
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.showme.av.R;

public class SytaToListAdapter extends BaseQuickAdapter<SytaToRequestNotificationEvent, BaseViewHolder> {
    public SytaToListAdapter() {
        super(R.layout.av_item_linkmiclist);
    }

    @Override
    protected void convert(BaseViewHolder helper, SytaToRequestNotificationEvent item) {
        ImageLoadUtils.loadAvatar(item.getUser().getAvatar(), helper.getView(R.id.av_room_link_mic_user_avatar),"style/2x");
        MedalRenderer.showUserLevel(helper.getView(R.id.av_room_link_mic_user_level), item.getUser().getLevel());
        helper.setText(R.id.av_room_link_mic_user_name, item.getUser().getNickname());

        // Misc maps to the audio icon and label, Video maps to the video ones, and any other type
        // hides both.
        if (item.getResource().getLinkType() == SytaToType.Misc) {
            helper.setImageDrawable(R.id.link_list_type_icon, mContext.getResources().getDrawable(R.drawable.av_link_mic_audio));
            helper.setText(R.id.av_link_list_type_des, R.string.av_room_link_mic_audio);
            helper.setVisible(R.id.link_list_type_icon, true);
            helper.setVisible(R.id.av_link_list_type_des, true);
        } else if (item.getResource().getLinkType() == SytaToType.Video) {
            helper.setImageDrawable(R.id.link_list_type_icon, mContext.getResources().getDrawable(R.drawable.av_link_mic_video));
            helper.setText(R.id.av_link_list_type_des, R.string.av_room_link_mic_video);
            helper.setVisible(R.id.link_list_type_icon, true);
            helper.setVisible(R.id.av_link_list_type_des, true);
        } else {
            // These views are hidden on this branch and shown again on the others, so a
            // recycled holder is restored.
            helper.setVisible(R.id.link_list_type_icon, false);
            helper.setVisible(R.id.av_link_list_type_des, false);
        }

        // Registered on every bind so the adapter's child click listener receives taps on these
        // three buttons.
        helper.addOnClickListener(R.id.av_room_link_mic_accept)
            .addOnClickListener(R.id.av_room_link_mic_ignore)
            .addOnClickListener(R.id.stop_link);

        // The cast expects item_container's parameters to be RecyclerView.LayoutParams, meaning
        // the view sits directly in the RecyclerView. Every row but the first gets a d_8 top
        // margin, and setLayoutParams applies the change.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.item_container).getLayoutParams();
        layoutParams.topMargin = helper.getAdapterPosition() != 0 ? ScreenUtils.getDimenPx(R.dimen.d_8) : 0;
        helper.getView(R.id.item_container).setLayoutParams(layoutParams);
    }
}
