/*
 * Like toggle drawn as a heart image. Each click flips the liked flag, swaps between the liked and
 * unliked drawables and reports the new state to the listener. setLiked changes the state from
 * code without telling the listener, so callers can match it to their data without triggering a
 * callback.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_showme.R;

public class V3LikeView extends AppCompatImageView {

    private boolean liked = false;

    private int likedRes = R.drawable.v3icons_video_love_selected;
    private int unlikedRes = R.drawable.v3icons_video_love;

    private LikeListener likeListener;

    public V3LikeView(Context context) {
        super(context);
        initView();
    }

    public V3LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public V3LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Starts unliked, with the unliked drawable, before any listener exists.
        setLiked(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before the listener call, so onLikeChanged receives the new
                // value.
                setLikedInternal(!liked);
                if (likeListener != null) {
                    likeListener.onLikeChanged(liked);
                }
            }
        });
    }

    private void setLikedInternal(boolean isLiked) {
        liked = isLiked;
        setColor(isLiked);
    }

    private void setColor(boolean isLiked) {
        // The chosen drawable resource is loaded through ImageLoadUtils into this view.
        ImageLoadUtils.loadRes(isLiked ? likedRes : unlikedRes, this);
    }

    public void setLiked(boolean isLiked) {
        setLikedInternal(isLiked);
    }

    public void setOnLikeListener(LikeListener listener) {
        likeListener = listener;
    }

    public interface LikeListener {
        void onLikeChanged(boolean isLiked);
    }
}
