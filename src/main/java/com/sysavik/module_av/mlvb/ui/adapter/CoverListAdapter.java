/*
 * Binds each LiveRoomCoverDetail to an av_item_cover_list cell: cover image, preview badge,
 * selection mark, delete controls and a review-status tag. Covers with a webp URL load through
 * Glide with a LocationCrop applied to both still and animated drawables and show as a stopped
 * frame; others load the plain cover URL. The status string picks the tag's text, colour and icon,
 * and TRANSCODING also hides delete and preview.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.LiveRoomCoverList;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.LocationCrop;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

public class CoverListAdapter extends BaseQuickAdapter<LiveRoomCoverList.LiveRoomCoverDetail, BaseViewHolder> {
    public CoverListAdapter() {
        super(R.layout.av_item_cover_list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(final BaseViewHolder baseViewHolder, LiveRoomCoverList.LiveRoomCoverDetail liveRoomCoverDetail) {
        // A null or empty webp URL means a still cover with the photo preview badge; otherwise the
        // video badge is used.
        if (TextUtils.isEmpty(liveRoomCoverDetail.getWebpUrl())) {
            ImageLoadUtils.load(liveRoomCoverDetail.getCoverUrl(), (ImageView) baseViewHolder.getView(R.id.cover_iv));
            baseViewHolder.setImageResource(R.id.cover_preview, R.drawable.av_room_cover_preview);
        } else {
            // Right and bottom are offset plus size: x 10, width 100, y 20, height 50 give a box
            // from (10, 20) to (110, 70), after length and wide.
            LocationCrop.Location location = new LocationCrop.Location(liveRoomCoverDetail.getLength(), liveRoomCoverDetail.getWide(), liveRoomCoverDetail.getX(), liveRoomCoverDetail.getY(), liveRoomCoverDetail.getX() + liveRoomCoverDetail.getWidth(), liveRoomCoverDetail.getY() + liveRoomCoverDetail.getHeight());
            Object companion = LocationCrop.Companion;
            final LocationCrop locationCrop = new LocationCrop(location);
            // Wrapping the same LocationCrop gives animated webp frames the crop that transform
            // gives ordinary drawables.
            WebpDrawableTransformation webpTransformation = new WebpDrawableTransformation(locationCrop);
            // The image is set in a custom target so a webp animation can be stopped first; the
            // target is bound to the row's ImageView, so a rebind replaces the earlier request.
            Glide.with(baseViewHolder.getView(R.id.cover_iv).getContext()).load(liveRoomCoverDetail.getWebpUrl()).transform(locationCrop).optionalTransform(WebpDrawable.class, webpTransformation).into(new DrawableImageViewTarget((ImageView) baseViewHolder.getView(R.id.cover_iv)) {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    // Show the animated cover as a still frame.
                    if (drawable instanceof WebpDrawable) {
                        ((WebpDrawable) drawable).stop();
                    }
                    ((ImageView) baseViewHolder.getView(R.id.cover_iv)).setImageDrawable(drawable);
                }
            });
            baseViewHolder.setImageResource(R.id.cover_preview, R.drawable.av_room_cover_preview_video);
        }
        baseViewHolder.setVisible(R.id.cover_select, liveRoomCoverDetail.isHasSelected());
        int statusBackgroundId = R.id.bv_status;
        BackgroundView backgroundView = (BackgroundView) baseViewHolder.getView(statusBackgroundId);
        int statusTextId = R.id.cover_status_tv;
        TextView textView = (TextView) baseViewHolder.getView(statusTextId);
        // Reset to visible on every bind because the TRANSCODING case hides these three and the
        // holder may be reused.
        baseViewHolder.setVisible(R.id.cover_delete, true);
        baseViewHolder.setVisible(R.id.cover_delete_click, true);
        baseViewHolder.setVisible(R.id.cover_preview, true);
        String checkStatus = liveRoomCoverDetail.getCheckStatus();
        // A null status makes this string switch throw NullPointerException; any other unmatched
        // value leaves the tag's text, colour and icon as the reused cell last had them.
        switch (checkStatus) {
            case "FINISHED":
                baseViewHolder.setText(statusTextId, R.string.av_upload_room_cover_check_success);
                backgroundView.setColor(backgroundView.getResources().getColor(R.color.c05C703));
                // Passing 0 for all four clears any reason icon a REJECTED binding left.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case "REJECTED":
                baseViewHolder.setText(statusTextId, R.string.av_upload_room_cover_check_fail);
                backgroundView.setColor(backgroundView.getResources().getColor(R.color.cFD085E));
                // Only rejected covers show the reason icon at the start of the text.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_cover_reason, 0, 0, 0);
                break;
            case "PENDING_CHECK":
                baseViewHolder.setText(statusTextId, R.string.av_upload_room_cover_checking);
                backgroundView.setColor(backgroundView.getResources().getColor(R.color.c3093FF));
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case "TRANSCODING":
                baseViewHolder.setText(statusTextId, R.string.av_cover_status_uploading);
                backgroundView.setColor(backgroundView.getResources().getColor(R.color.cFEBD00));
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                baseViewHolder.setVisible(R.id.cover_delete, false);
                baseViewHolder.setVisible(R.id.cover_delete_click, false);
                baseViewHolder.setVisible(R.id.cover_preview, false);
                break;
        }
        // Child clicks are registered on the status tag too, alongside delete, image and preview.
        baseViewHolder.addOnClickListener(statusBackgroundId, R.id.cover_delete_click, R.id.cover_iv, R.id.cover_preview);
    }
}
