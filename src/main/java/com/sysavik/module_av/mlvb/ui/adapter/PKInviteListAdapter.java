/*
 * Binds the list of users who can be invited to a PK battle, showing each user's avatar and
 * HTML-formatted match text. Taps on the invite button go to the adapter's item-child click
 * listener. Every row except the first gets a small top margin.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.text.Html;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.showme.av.R;

public class PKInviteListAdapter extends BaseQuickAdapter<BasicUserEntity, BaseViewHolder> {

    public PKInviteListAdapter() {
        super(R.layout.av_item_pk_inivite, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicUserEntity item) {
        ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).topMargin = helper.getLayoutPosition() == 0 ? 0 : ScreenUtils.getDimenPx(R.dimen.d_4);
        // The invite button is registered so its taps reach the adapter's item-child click
        // listener instead of being handled here.
        helper.addOnClickListener(R.id.av_room_pk_invite_item_invite_btn);
        ImageLoadUtils.loadAvatar(item.getAvatar(), helper.getView(R.id.av_room_pk_invite_item_avatar));
        helper.setText(R.id.av_room_pk_invite_item_name, Html.fromHtml(item.getMatchResultText()));
    }
}
