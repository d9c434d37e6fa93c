/*
 * Shows a user's normal badges as a horizontal row of images. bind clears the row, sorts the badge
 * list with SkinInfoComparator so higher weights come first, and adds one Glide-loaded image per
 * badge.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_showme.R;

import java.util.List;

/**
 * Horizontal row of the user's feature markers: the normal medal badges, heaviest first.
 */
public class FeatureMarkerLayout extends LinearLayout {

    /**
     * Chains to the two-argument constructor, so the horizontal orientation is set however the
     * view is built.
     */
    public FeatureMarkerLayout(Context context) {
        this(context, null);
    }

    public FeatureMarkerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void bind(SimpleUserEntity user) {
        // Old images are removed first, so a rebind never stacks badges and a null user leaves the
        // row empty.
        removeAllViews();
        if (user == null) {
            return;
        }
        List<SkinInfo> badges = user.getUserNormalBadge();
        // List.sort reorders the list object that getUserNormalBadge returns, in place.
        badges.sort(new SkinInfoComparator());
        int size = getResources().getDimensionPixelSize(R.dimen.d_16);
        int gap = getResources().getDimensionPixelSize(R.dimen.d_5);
        for (SkinInfo badge : badges) {
            ImageView item = new ImageView(getContext());
            // Only the height is fixed; with adjustViewBounds the width follows each badge's
            // aspect ratio, so at a height of h pixels a 2:1 image is 2h wide.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
            params.rightMargin = gap;
            item.setAdjustViewBounds(true);
            addView(item, params);
            Glide.with(item).load(badge.getImage()).into(item);
        }
    }
}
