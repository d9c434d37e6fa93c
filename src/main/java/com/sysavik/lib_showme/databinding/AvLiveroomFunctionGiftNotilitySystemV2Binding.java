/*
 * Wraps the av_liveroom_function_gift_notility_system_v2 layout and works the same way as the
 * non-V2 binding. It adds a level image, a level text, an ll_container and an SVGAImageView at
 * recharge_draw, for nine id lookups plus the root itself. inflate creates the tree and hands the
 * root to bind. bind either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first absent id. getRoot and rlNobilitySystemContainer give back
 * the same RelativeLayout.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_showme.R;

public final class AvLiveroomFunctionGiftNotilitySystemV2Binding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCoinNobility;

    @NonNull
    public final ImageView ivCoinNobilityMore;

    @NonNull
    public final ImageView ivNobilityLevel;

    @NonNull
    public final ImageView ivNobilityVip;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * Typed as the svgaplayer library's SVGAImageView, so the view at recharge_draw must be that
     * class or a subclass for bind to succeed.
     */
    @NonNull
    public final SVGAImageView rechargeDraw;

    @NonNull
    public final LinearLayout rlCoinNobilityContainer;

    /**
     * Same object as rootView, because bind casts the root instead of looking this up by id.
     */
    @NonNull
    public final RelativeLayout rlNobilitySystemContainer;

    @NonNull
    public final TextView tvCoinNobilityNum;

    @NonNull
    public final TextView tvNobilityLevel;

    /**
     * Private, so instances come only from bind, after each argument has been checked non-null.
     * Several neighbouring parameters share a type, so reordering them would still compile but
     * would put views in the wrong fields.
     */
    private AvLiveroomFunctionGiftNotilitySystemV2Binding(@NonNull RelativeLayout rootView,
                                                          @NonNull ImageView ivCoinNobility, @NonNull ImageView ivCoinNobilityMore,
                                                          @NonNull ImageView ivNobilityLevel, @NonNull ImageView ivNobilityVip,
                                                          @NonNull LinearLayout llContainer, @NonNull SVGAImageView rechargeDraw,
                                                          @NonNull LinearLayout rlCoinNobilityContainer,
                                                          @NonNull RelativeLayout rlNobilitySystemContainer,
                                                          @NonNull TextView tvCoinNobilityNum, @NonNull TextView tvNobilityLevel) {
        this.rootView = rootView;
        this.ivCoinNobility = ivCoinNobility;
        this.ivCoinNobilityMore = ivCoinNobilityMore;
        this.ivNobilityLevel = ivNobilityLevel;
        this.ivNobilityVip = ivNobilityVip;
        this.llContainer = llContainer;
        this.rechargeDraw = rechargeDraw;
        this.rlCoinNobilityContainer = rlCoinNobilityContainer;
        this.rlNobilitySystemContainer = rlNobilitySystemContainer;
        this.tvCoinNobilityNum = tvCoinNobilityNum;
        this.tvNobilityLevel = tvNobilityLevel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvLiveroomFunctionGiftNotilitySystemV2Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvLiveroomFunctionGiftNotilitySystemV2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so it can supply layout params, and attachment is left to the step
        // below. This keeps the inflated root, not the parent, as the view that bind receives.
        View root = inflater.inflate(R.layout.av_liveroom_function_gift_notility_system_v2, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvLiveroomFunctionGiftNotilitySystemV2Binding bind(@NonNull View rootView) {
        // Assigned before every possible break, which satisfies Java's definite-assignment rule
        // for the message after the block.
        int id;
        missingId: {
            // Checks stop at the first null. For example, if only tv_nobility_level is absent, the
            // eight earlier lookups succeed, id is left at tv_nobility_level, and that name
            // appears in the exception.
            id = R.id.iv_coin_nobility;
            ImageView ivCoinNobility = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinNobility == null) {
                break missingId;
            }

            id = R.id.iv_coin_nobility_more;
            ImageView ivCoinNobilityMore = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinNobilityMore == null) {
                break missingId;
            }

            id = R.id.iv_nobility_level;
            ImageView ivNobilityLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivNobilityLevel == null) {
                break missingId;
            }

            id = R.id.iv_nobility_vip;
            ImageView ivNobilityVip = ViewBindings.findChildViewById(rootView, id);
            if (ivNobilityVip == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.recharge_draw;
            // findChildViewById is generic, so its result is cast to the declared type here. A
            // view of some other class at this id fails with ClassCastException instead of the
            // missing-view message.
            SVGAImageView rechargeDraw = ViewBindings.findChildViewById(rootView, id);
            if (rechargeDraw == null) {
                break missingId;
            }

            id = R.id.rl_coin_nobility_container;
            LinearLayout rlCoinNobilityContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlCoinNobilityContainer == null) {
                break missingId;
            }

            // The root is cast after seven successful lookups, so a root that is not a
            // RelativeLayout fails only once those ids are all found.
            RelativeLayout rlNobilitySystemContainer = (RelativeLayout) rootView;

            id = R.id.tv_coin_nobility_num;
            TextView tvCoinNobilityNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinNobilityNum == null) {
                break missingId;
            }

            id = R.id.tv_nobility_level;
            TextView tvNobilityLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvNobilityLevel == null) {
                break missingId;
            }

            return new AvLiveroomFunctionGiftNotilitySystemV2Binding((RelativeLayout) rootView, ivCoinNobility,
                    ivCoinNobilityMore, ivNobilityLevel, ivNobilityVip, llContainer, rechargeDraw,
                    rlCoinNobilityContainer, rlNobilitySystemContainer, tvCoinNobilityNum, tvNobilityLevel);
        }
        // Only a break reaches this point. The message gives the resource name of the id that
        // broke out, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
