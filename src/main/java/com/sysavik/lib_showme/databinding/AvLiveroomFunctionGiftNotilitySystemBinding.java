/*
 * Wraps the av_liveroom_function_gift_notility_system layout. inflate builds the view tree and
 * passes its root to bind, which finds each required child by id and stores it in a final field.
 * Callers read the views from the public fields and get the top view from getRoot. bind throws a
 * NullPointerException naming the first id it cannot find, so an instance exists only when every
 * view is present.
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

import com.sysavik.lib_showme.R;

public final class AvLiveroomFunctionGiftNotilitySystemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCoinNobility;

    @NonNull
    public final ImageView ivCoinNobilityMore;

    @NonNull
    public final ImageView ivNobilityVip;

    @NonNull
    public final LinearLayout rlCoinNobilityContainer;

    /**
     * Not found by id: bind sets this to the root view itself, cast to RelativeLayout, so it is
     * the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlNobilitySystemContainer;

    @NonNull
    public final TextView tvCoinNobilityNum;

    private AvLiveroomFunctionGiftNotilitySystemBinding(@NonNull RelativeLayout rootView,
                                                        @NonNull ImageView ivCoinNobility, @NonNull ImageView ivCoinNobilityMore,
                                                        @NonNull ImageView ivNobilityVip, @NonNull LinearLayout rlCoinNobilityContainer,
                                                        @NonNull RelativeLayout rlNobilitySystemContainer,
                                                        @NonNull TextView tvCoinNobilityNum) {
        this.rootView = rootView;
        this.ivCoinNobility = ivCoinNobility;
        this.ivCoinNobilityMore = ivCoinNobilityMore;
        this.ivNobilityVip = ivNobilityVip;
        this.rlCoinNobilityContainer = rlCoinNobilityContainer;
        this.rlNobilitySystemContainer = rlNobilitySystemContainer;
        this.tvCoinNobilityNum = tvCoinNobilityNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvLiveroomFunctionGiftNotilitySystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvLiveroomFunctionGiftNotilitySystemBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply layout params for the inflated root, and passing false
        // keeps it from attaching. Attaching is done below, so bind always receives the inflated
        // root rather than the parent.
        View root = inflater.inflate(R.layout.av_liveroom_function_gift_notility_system, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvLiveroomFunctionGiftNotilitySystemBinding bind(@NonNull View rootView) {
        // Every break follows an assignment to id, so after the block id is definitely assigned
        // and holds the id of the view that was missing.
        int id;
        missingId: {
            // Lookups run in this order and the first missing view ends the search. For example,
            // if iv_coin_nobility is found but iv_coin_nobility_more is not, id still holds the
            // second id and the message names iv_coin_nobility_more.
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

            id = R.id.iv_nobility_vip;
            ImageView ivNobilityVip = ViewBindings.findChildViewById(rootView, id);
            if (ivNobilityVip == null) {
                break missingId;
            }

            id = R.id.rl_coin_nobility_container;
            LinearLayout rlCoinNobilityContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlCoinNobilityContainer == null) {
                break missingId;
            }

            // The root is cast only after the four lookups above. A missing child among them is
            // reported before a root of the wrong type can fail with ClassCastException.
            RelativeLayout rlNobilitySystemContainer = (RelativeLayout) rootView;

            id = R.id.tv_coin_nobility_num;
            TextView tvCoinNobilityNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinNobilityNum == null) {
                break missingId;
            }

            return new AvLiveroomFunctionGiftNotilitySystemBinding((RelativeLayout) rootView, ivCoinNobility,
                    ivCoinNobilityMore, ivNobilityVip, rlCoinNobilityContainer, rlNobilitySystemContainer,
                    tvCoinNobilityNum);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:id/name form, such as one ending in id/tv_coin_nobility_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
