/*
 * Holds the right-slide guide's SVGA animation view and tip text view under a ConstraintLayout
 * root. Both inflate overloads end in bind, which looks up the animation view, then the tip text,
 * and stops at the first one that is absent. The tip text is found by the same id that the
 * left-slide binding looks up.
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
 * All construction passes through bind, so the two public view fields are set once and are never
 * null.
 */
public final class AvLayoutActionGuideSlideRightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SVGAImageView svgSlideRight;

    @NonNull
    public final TextView tvSlideHorizontalTips;

    private AvLayoutActionGuideSlideRightBinding(@NonNull ConstraintLayout rootView,
            @NonNull SVGAImageView svgSlideRight, @NonNull TextView tvSlideHorizontalTips) {
        this.rootView = rootView;
        this.svgSlideRight = svgSlideRight;
        this.tvSlideHorizontalTips = tvSlideHorizontalTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvLayoutActionGuideSlideRightBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching mean the root keeps no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvLayoutActionGuideSlideRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching happens in addView below, so
        // that bind receives the inflated root and not the parent. Passing attachToParent true
        // with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.av_layout_action_guide_slide_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvLayoutActionGuideSlideRightBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.svg_slide_right;
            SVGAImageView svgSlideRight = ViewBindings.findChildViewById(rootView, id);
            if (svgSlideRight == null) {
                break missingId;
            }

            id = R.id.tv_slide_horizontal_tips;
            TextView tvSlideHorizontalTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSlideHorizontalTips == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes last, so a root of another type throws
            // ClassCastException only after both children are found.
            return new AvLayoutActionGuideSlideRightBinding((ConstraintLayout) rootView,
                    svgSlideRight, tvSlideHorizontalTips);
        }
        // id is whichever lookup broke out; if only tv_slide_horizontal_tips is missing, its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
