/*
 * Holds the up/down slide guide's SVGA animation view and vertical tip text view, found once under
 * a ConstraintLayout root. Inflation goes through bind, which checks svg_slide_up_down before
 * tv_slide_vertical_tips and throws for the first one missing. The binding keeps only these
 * references and no other state.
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
 * Built only by bind, so both public fields refer to views that existed when bind ran.
 */
public final class AvLayoutActionGuideSlideUpDownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SVGAImageView svgSlideUpDown;

    @NonNull
    public final TextView tvSlideVerticalTips;

    private AvLayoutActionGuideSlideUpDownBinding(@NonNull ConstraintLayout rootView,
            @NonNull SVGAImageView svgSlideUpDown, @NonNull TextView tvSlideVerticalTips) {
        this.rootView = rootView;
        this.svgSlideUpDown = svgSlideUpDown;
        this.tvSlideVerticalTips = tvSlideVerticalTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvLayoutActionGuideSlideUpDownBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, nothing is attached and the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvLayoutActionGuideSlideUpDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes layout parameters here; addView does the attaching, so
        // the inflated root is what bind sees. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.av_layout_action_guide_slide_up_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvLayoutActionGuideSlideUpDownBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.svg_slide_up_down;
            SVGAImageView svgSlideUpDown = ViewBindings.findChildViewById(rootView, id);
            if (svgSlideUpDown == null) {
                break missingId;
            }

            id = R.id.tv_slide_vertical_tips;
            TextView tvSlideVerticalTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSlideVerticalTips == null) {
                break missingId;
            }

            // The cast runs only after both lookups pass, so a root of the wrong type surfaces as
            // ClassCastException, not as a missing-view message.
            return new AvLayoutActionGuideSlideUpDownBinding((ConstraintLayout) rootView,
                    svgSlideUpDown, tvSlideVerticalTips);
        }
        // If both children are absent, id still holds svg_slide_up_down, the first lookup, and
        // only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
