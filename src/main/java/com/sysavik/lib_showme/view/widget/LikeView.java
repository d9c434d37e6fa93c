/*
 * Keeps a liked flag and swaps the icon between two drawables, colouring a linked count text to
 * match. setDrawables, setColors and setTextView only store values; they take effect at the next
 * setLiked or setLikedAnimated call, so they must come first. Until they are set, the resource ids
 * and colours are 0.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Like icon that switches between an unliked and a liked drawable and colours the count text
 * beside it to match.
 */
public class LikeView extends AppCompatImageView {

    private boolean liked;
    private int normalRes;
    private int likedRes;
    private int normalColor;
    private int likedColor;
    private TextView textView;

    public LikeView(Context context) {
        super(context);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawables(@DrawableRes int normalRes, @DrawableRes int likedRes) {
        this.normalRes = normalRes;
        this.likedRes = likedRes;
    }

    public void setColors(int normalColor, int likedColor) {
        this.normalColor = normalColor;
        this.likedColor = likedColor;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * Changes the state with no animation, e.g. when a list item is bound.
     */
    public void setLiked(boolean isLiked) {
        setLikedAnimated(isLiked, false);
    }

    /** With animate, the icon pops when it turns liked. */
    public void setLikedAnimated(boolean isLiked, boolean animate) {
        liked = isLiked;
        setImageResource(isLiked ? likedRes : normalRes);
        // Without a linked count text only the icon changes.
        if (textView != null) {
            textView.setTextColor(isLiked ? likedColor : normalColor);
        }
        // Only a change to liked animates: the icon jumps to 60% size and grows back to full size
        // over 200 ms. Unliking just swaps the drawable and colour.
        if (animate && isLiked) {
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }
}
