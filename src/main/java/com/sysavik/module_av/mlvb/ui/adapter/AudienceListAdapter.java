/*
 * Binds each AudienceUserEntity to an av_item_visitor_list row, showing the formatted contribution
 * and one of three avatar styles. Rows in the first three positions with club experience above
 * zero get a ranked ring and no start margin; other rows with a pendant get a UserPendantAvatar,
 * and the rest a plain avatar. Each style sets the visibility of every avatar view, since recycled
 * rows keep what a previous binding left.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.AudienceUserEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.showme.av.R;

public class AudienceListAdapter extends BaseQuickAdapter<AudienceUserEntity, BaseViewHolder> {
    public AudienceListAdapter() {
        super(R.layout.av_item_visitor_list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, AudienceUserEntity audienceUserEntity) {
        // A null item returns at once, leaving the recycled row's views as they were.
        if (audienceUserEntity == null) {
            return;
        }
        int pendantAvatarId = R.id.visitor_pendant_avatar;
        UserPendantAvatar userPendantAvatar = (UserPendantAvatar) baseViewHolder.getView(pendantAvatarId);
        int avatarId = R.id.visitor_avatar;
        ImageView imageView = (ImageView) baseViewHolder.getView(avatarId);
        ImageView fansRingView = (ImageView) baseViewHolder.getView(R.id.visitor_fans_ring);
        // Absolute position drives the ranked ring; position 1 with club experience 5 gets the
        // second-place ring, while position 3 with the same value falls through to the default
        // layout.
        int absoluteAdapterPosition = baseViewHolder.getAbsoluteAdapterPosition();
        ViewGroup viewGroup = (ViewGroup) baseViewHolder.getView(R.id.fl_container);
        TextView textView = (TextView) baseViewHolder.getView(R.id.visitor_exp);
        BackgroundView backgroundView = (BackgroundView) baseViewHolder.getView(R.id.blurView);
        textView.setText(NumberFormatUtils.formatNumber(audienceUserEntity.getContribute()));
        // The blur badge shows only for a contribution of 1 or more: 0.5 hides it, 1.0 shows it.
        if (audienceUserEntity.getContribute() < 1.0d) {
            backgroundView.setVisibility(View.GONE);
        } else {
            backgroundView.setVisibility(View.VISIBLE);
        }
        if (audienceUserEntity.getClubExp() > 0.0d && absoluteAdapterPosition < 3) {
            // The cast assumes the container is laid out directly by the RecyclerView; ranked rows
            // drop the start margin to 0, which the other branches set back to d_4.
            ViewGroup.MarginLayoutParams topLayoutParams = (RecyclerView.LayoutParams) viewGroup.getLayoutParams();
            topLayoutParams.setMarginStart(0);
            viewGroup.setLayoutParams(topLayoutParams);
            userPendantAvatar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            baseViewHolder.addOnClickListener(avatarId);
            fansRingView.setVisibility(View.VISIBLE);
            if (absoluteAdapterPosition == 0) {
                fansRingView.setBackgroundResource(R.drawable.bg_ranking_week_star_champion_avatar);
            } else if (absoluteAdapterPosition == 1) {
                fansRingView.setBackgroundResource(R.drawable.bg_ranking_week_star_second_avatar);
            } else if (absoluteAdapterPosition == 2) {
                fansRingView.setBackgroundResource(R.drawable.bg_ranking_week_star_third_avatar);
            }
            ImageLoadUtils.loadAvatar(audienceUserEntity.getAvatar(), imageView, "style/2x");
            // The user id is tagged on whichever avatar view is visible and registered for child
            // clicks, so a click handler can tell whose avatar was tapped.
            imageView.setTag(R.id.av_avatar_userId, audienceUserEntity.getUserId());
            return;
        }
        ViewGroup.MarginLayoutParams defaultLayoutParams = (RecyclerView.LayoutParams) viewGroup.getLayoutParams();
        defaultLayoutParams.setMarginStart(ScreenUtils.getDimensionPixelSize(R.dimen.d_4));
        viewGroup.setLayoutParams(defaultLayoutParams);
        // Outside the ranked case a non-null pendant wins over the plain avatar, and the child
        // click moves to the pendant view.
        if (audienceUserEntity.getUserAvatarPendant() != null) {
            fansRingView.setVisibility(View.GONE);
            userPendantAvatar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            baseViewHolder.addOnClickListener(pendantAvatarId);
            userPendantAvatar.setAvatarImage(audienceUserEntity.getAvatar(), "style/2x", false);
            userPendantAvatar.applyPendant(audienceUserEntity.getUserAvatarPendant());
            userPendantAvatar.setTag(R.id.av_avatar_userId, audienceUserEntity.getUserId());
            return;
        }
        // Plain avatar: ring and pendant hidden, image loaded at the same "style/2x" size as the
        // ranked branch.
        fansRingView.setVisibility(View.GONE);
        userPendantAvatar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        baseViewHolder.addOnClickListener(avatarId);
        ImageLoadUtils.loadAvatar(audienceUserEntity.getAvatar(), imageView, "style/2x");
        imageView.setTag(R.id.av_avatar_userId, audienceUserEntity.getUserId());
    }
}
