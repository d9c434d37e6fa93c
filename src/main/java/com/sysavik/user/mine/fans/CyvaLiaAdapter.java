/*
 * Fills one fan group member row per item with a cropped avatar, a level badge before the
 * nickname, an intimacy label followed by the accent-coloured exp value, and a skin or fans medal.
 * Tapping a row routes to that member's personal centre by user id.
 */
package com.sysavik.user.mine.fans;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.user.R;

import app.span.SpanBuilder;
import app.span.TextViewSpanHelper;

public class CyvaLiaAdapter extends BaseQuickAdapter<CyvaLiaMemberDetail, BaseViewHolder> {

    public CyvaLiaAdapter() {
        super(R.layout.user_item_fans_club);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CyvaLiaMemberDetail item) {
        ImageLoadUtils.loadAvatarCropped(item.getAvatar(), holder.getView(R.id.iv_avatar));
        // The nickname gets a leading space so it doesn't touch the level span before it; the exp
        // value after its label is spaced the same way.
        TextViewSpanHelper.setSpannableArray((TextView) holder.getView(R.id.tv_name),
                MedalRenderer.buildUserLevel(item.getUserLevel()),
                new SpanBuilder(" " + item.getNickname()).build());
        TextViewSpanHelper.setSpannableArray((TextView) holder.getView(R.id.tv_value),
                new SpanBuilder(ScreenUtils.getString(R.string.fans_intimate_value)).build(),
                new SpanBuilder(" " + item.getExp()).setTextColorRes(R.color.cFD085E).build());
        // The skin image is passed along so MedalRenderer can pick between the skin and the plain
        // fans medal for this member.
        MedalRenderer.showSkinOrFansMedal(holder.getView(R.id.tv_medal), item.getLevel(),
                item.getName(), R.dimen.d_18, item.getSkinImage());
        // The listener is set again on every bind, so a recycled row routes to the item it now
        // shows, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SingleClick2
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/person_center/activity")
                        .withString("target_id", item.getUserId())
                        .navigation();
            }
        });
    }
}
