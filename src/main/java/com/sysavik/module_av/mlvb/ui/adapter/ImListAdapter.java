/*
 * Binds chat message rows in a live room. Each MessageItem is configured with the anchor id, the
 * current user's id, the subscript flag, its position and the span click listener, then parsed
 * into spannable pieces shown in one TextView. A side image shows an optional comment suffix icon.
 * The TextView's background is either a local drawable or a remote bubble image loaded with Glide
 * and turned into a nine-patch. The setters only store fields that convert reads, so a change
 * affects rows bound afterwards.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.im.comment.MessageItem;
import app.im.comment.SpanClickListener;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.learn.native_richtextpraser.common.ninepatch.NinePatchHelper;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.showme.av.R;

import com.bumptech.glide.Glide;

import app.span.TextViewSpanHelper;

import java.util.ArrayList;
import java.util.List;

public class ImListAdapter extends BaseQuickAdapter<MessageItem, BaseViewHolder> {
    private final String TAG = "ImListAdapter";
    /**
     * Bind counter, incremented only for the debug log in convert.
     */
    int count;
    /**
     * Zero means no size was set, and the layout's own text size is kept.
     */
    @DimenRes private int textSize;

    private SpanClickListener mClickListener;

    public void setClickListener(SpanClickListener clickListener) {
        mClickListener = clickListener;
    }

    private String mAnchorId;

    public void setAnchorId(String mAnchorId, boolean isLive) {
        this.mAnchorId = mAnchorId;
    }

    private boolean hasSubscript = false;

    public void setHasSubscript(boolean value) {
        this.hasSubscript = value;
    }

    public void setIMTextSize(@DimenRes int textSize) {
        this.textSize = textSize;
    }

    public ImListAdapter(int layoutResId, @Nullable List<MessageItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageItem item) {
        int position = holder.getAdapterPosition();
        Log.d(TAG, "convert: " + count++);
        TextView textView = holder.getView(R.id.live_room_im_tv);
        ImageView imageView = holder.getView(R.id.live_room_im_iv);
        // The image is reset first because holders are recycled; addUserSuffixInfo then sets its
        // final visibility.
        imageView.setVisibility(View.GONE);

        TextViewSpanHelper.enableLinkMovement(textView);
        if (textSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(textSize));
        }

        List<SpannableString> spannStringList = new ArrayList<>();

        // The item must be configured before parse, and parse must run before addSpans, which
        // appends the resulting pieces to the list.
        item.setText(mAnchorId).setSubText(UserProfileCache.getInstance().getCurrentUserId()).setSelectable(hasSubscript).setMaxWidth(position).setListener(mClickListener).setTextView(textView);
        item.parse();
        item.addSpans(spannStringList);

        if (!spannStringList.isEmpty()) {
            TextViewSpanHelper.setSpannableList(textView, spannStringList);
        } else {
            textView.setText("");
        }

        addUserSuffixInfo(item, imageView);

        setTextBackground(item, textView);
    }

    private void addUserSuffixInfo(MessageItem item, ImageView iv) {
        if (item.getUserCommentSuffix() != null) {
            ImageLoadUtils.load(item.getUserCommentSuffix().getImage(), iv);
            iv.setVisibility(View.VISIBLE);
            // The click hands the message author's user id to the span listener, if one is set.
            iv.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onUserClick(item.getUserEntity().getUserId());
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the icon's slot in the layout.
            iv.setVisibility(View.INVISIBLE);
        }
    }

    private String getBubbleUrl(MessageItem item) {
        // Returns the image of the first skin entry whose catalog is Profile, whose location is
        // Bubble and whose image is non-empty. It returns null when the event or its list is
        // missing or empty, or when nothing matches.
        if (item.getEvent() != null && item.getEvent().getAllSkinInfo() != null && !item.getEvent().getAllSkinInfo().isEmpty()) {
            for (SkinInfo skinInfo : item.getEvent().getAllSkinInfo()) {
                if (skinInfo != null && skinInfo.getCatalog().equals("Profile") && skinInfo.getLocation().equals("Bubble") && !TextUtils.isEmpty(skinInfo.getImage()))
                    return skinInfo.getImage();
            }
        }
        return null;
    }

    private void setTextBackground(MessageItem item, TextView textView) {
        String bubbleUrl = getBubbleUrl(item);
        // The pending Glide target for this view is kept as a tag keyed by the TextView's id.
        // Clearing it stops an earlier row's bubble from landing on this recycled view after it is
        // rebound.
        Object previousTarget = textView.getTag(R.id.live_room_im_tv);
        if (previousTarget instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) previousTarget);
        }
        if (TextUtils.isEmpty(bubbleUrl)) {
            // Falls back to the rounded translucent drawable when the item's background resource
            // id is zero.
            int resImId = (item.getBackgroundRes() != 0) ? item.getBackgroundRes() : R.drawable.av_translucence_rectangle_radius_16;

            textView.setPadding(ScreenUtils.getDimenPx(R.dimen.d_8), ScreenUtils.getDimenPx(R.dimen.d_4), ScreenUtils.getDimenPx(R.dimen.d_8), ScreenUtils.getDimenPx(R.dimen.d_4));
            textView.setBackground(ContextCompat.getDrawable(mContext, resImId));
        } else {
            textView.setPadding(ScreenUtils.getDimenPx(R.dimen.d_8), ScreenUtils.getDimenPx(R.dimen.d_4), ScreenUtils.getDimenPx(R.dimen.d_8), ScreenUtils.getDimenPx(R.dimen.d_4));
            // The default drawable shows until the bubble bitmap arrives, and the tag keeps the
            // new target so the next bind can cancel it.
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.av_translucence_rectangle_radius_16));
            textView.setTag(R.id.live_room_im_tv, Glide.with(mContext).asBitmap()
                    .load(bubbleUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Marks the bitmap as 480 dpi (xxhdpi), which sets how the nine-patch
                            // is scaled on screen.
                            resource.setDensity(480);
                            NinePatchDrawable drawable = NinePatchHelper.create9PatchDrawable(mContext, resource, "");
                            // Drops the 8/4 padding used with the placeholder before the bubble
                            // becomes the background.
                            textView.setPadding(0, 0, 0, 0);
                            textView.setBackground(drawable);
                        }

                        // Nothing is undone on clear; the bubble stays until the next bind
                        // replaces the background.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    }));
        }
    }
}
