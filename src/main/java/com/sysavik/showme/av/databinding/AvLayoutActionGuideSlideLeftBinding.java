/*
 * Holds the two views of the left-slide guide layout, an SVGA animation view and a tip text view,
 * both found once under a ConstraintLayout root. Inflation always goes through bind. bind checks
 * the animation view first and the tip text second, and throws for whichever one it finds missing
 * first.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.showme.av.R;

/**
 * Instances exist only through bind, so svgSlideLeft and tvSlideHorizontalTips are never null once
 * a caller holds one.
 */
public final class AvLayoutActionGuideSlideLeftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SVGAImageView svgSlideLeft;

    @NonNull
    public final TextView tvSlideHorizontalTips;

    private AvLayoutActionGuideSlideLeftBinding(@NonNull ConstraintLayout rootView,
            @NonNull SVGAImageView svgSlideLeft, @NonNull TextView tvSlideHorizontalTips) {
        this.rootView = rootView;
        this.svgSlideLeft = svgSlideLeft;
        this.tvSlideHorizontalTips = tvSlideHorizontalTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvLayoutActionGuideSlideLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvLayoutActionGuideSlideLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent used only for layout parameters. addView then
        // attaches the root when asked, and a null parent with attachToParent true throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.av_layout_action_guide_slide_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvLayoutActionGuideSlideLeftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.svg_slide_left;
            SVGAImageView svgSlideLeft = ViewBindings.findChildViewById(rootView, id);
            if (svgSlideLeft == null) {
                break missingId;
            }

            id = R.id.tv_slide_horizontal_tips;
            TextView tvSlideHorizontalTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSlideHorizontalTips == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a root that is not a ConstraintLayout fails
            // with ClassCastException and not with the missing-view error.
            return new AvLayoutActionGuideSlideLeftBinding((ConstraintLayout) rootView,
                    svgSlideLeft, tvSlideHorizontalTips);
        }
        // Reached only through break, so id still holds the lookup that failed; if both views are
        // absent, it is svg_slide_left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
