/*
 * Binds the gift guide layout: a MotionLayout root, which also appears as the root field, and five
 * child views found once. Both inflate overloads end in bind. bind looks up the background, the
 * top image, the animation container, the tip text and a plain View, in that order, and casts the
 * root to MotionLayout between the third and fourth lookups. The first missing id, or a root of
 * the wrong type, ends binding with an exception; otherwise every field is set and non-null.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

/**
 * Holds only view references; it starts no motion transition and adds no other behaviour.
 */
public final class AvLayoutGiftGuideBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final BackgroundView bgGiftGuide;

    @NonNull
    public final ImageView giftGuideTopEle;

    @NonNull
    public final RelativeLayout layoutGiftGuideAnim;

    /**
     * Same object as rootView, so getRoot and root both return the MotionLayout.
     */
    @NonNull
    public final MotionLayout root;

    @NonNull
    public final TextView tvSlideHorizontalTips;

    /**
     * Declared as a plain View, so any view type under view_guide_anim_staff satisfies bind.
     */
    @NonNull
    public final View viewGuideAnimStaff;

    private AvLayoutGiftGuideBinding(@NonNull MotionLayout rootView,
            @NonNull BackgroundView bgGiftGuide, @NonNull ImageView giftGuideTopEle,
            @NonNull RelativeLayout layoutGiftGuideAnim, @NonNull MotionLayout root,
            @NonNull TextView tvSlideHorizontalTips, @NonNull View viewGuideAnimStaff) {
        this.rootView = rootView;
        this.bgGiftGuide = bgGiftGuide;
        this.giftGuideTopEle = giftGuideTopEle;
        this.layoutGiftGuideAnim = layoutGiftGuideAnim;
        this.root = root;
        this.tvSlideHorizontalTips = tvSlideHorizontalTips;
        this.viewGuideAnimStaff = viewGuideAnimStaff;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvLayoutGiftGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvLayoutGiftGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent used only for layout parameters. addView attaches it
        // on request, and a null parent with attachToParent true throws NullPointerException
        // there.
        View root = inflater.inflate(R.layout.av_layout_gift_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvLayoutGiftGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.bg_gift_guide;
            BackgroundView bgGiftGuide = ViewBindings.findChildViewById(rootView, id);
            if (bgGiftGuide == null) {
                break missingId;
            }

            id = R.id.gift_guide_top_ele;
            ImageView giftGuideTopEle = ViewBindings.findChildViewById(rootView, id);
            if (giftGuideTopEle == null) {
                break missingId;
            }

            id = R.id.layout_gift_guide_anim;
            RelativeLayout layoutGiftGuideAnim = ViewBindings.findChildViewById(rootView, id);
            if (layoutGiftGuideAnim == null) {
                break missingId;
            }

            // The cast sits in the middle of the sequence. If the first three children are present
            // and the root is not a MotionLayout, ClassCastException is thrown before
            // tv_slide_horizontal_tips or view_guide_anim_staff are checked.
            MotionLayout root = (MotionLayout) rootView;

            // This is the same id that the left- and right-slide guide bindings look up.
            id = R.id.tv_slide_horizontal_tips;
            TextView tvSlideHorizontalTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSlideHorizontalTips == null) {
                break missingId;
            }

            id = R.id.view_guide_anim_staff;
            View viewGuideAnimStaff = ViewBindings.findChildViewById(rootView, id);
            if (viewGuideAnimStaff == null) {
                break missingId;
            }

            // rootView is cast again here; it is the same object as root.
            return new AvLayoutGiftGuideBinding((MotionLayout) rootView, bgGiftGuide,
                    giftGuideTopEle, layoutGiftGuideAnim, root, tvSlideHorizontalTips,
                    viewGuideAnimStaff);
        }
        // Example: with both gift_guide_top_ele and view_guide_anim_staff absent, id is still
        // gift_guide_top_ele, because the search stopped at the second lookup, so only that name
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
