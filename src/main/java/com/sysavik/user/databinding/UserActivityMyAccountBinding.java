/*
 * Binds the account page layout, whose root is a ConstraintLayout, to seven typed child fields:
 * two ImageViews, three TextViews and two plain Views. inflate creates the view tree and passes
 * its root to bind. bind finds each child by ID in declaration order, stops at the first missing
 * one with a NullPointerException naming it, and otherwise builds the instance through the private
 * constructor. Fields are final, so one binding always points at the same views for its whole
 * life.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

/**
 * 我的账号页面
 */
public final class UserActivityMyAccountBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; the caller attaches this, not the child fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView eleBeanBk;

    @NonNull
    public final TextView eleBeanCount;

    @NonNull
    public final ImageView eleCoinBk;

    @NonNull
    public final TextView eleCoinCount;

    /**
     * Typed as plain View, like elecoinIcon, so only View methods are available without a cast.
     */
    @NonNull
    public final View elebeanIcon;

    @NonNull
    public final View elecoinIcon;

    @NonNull
    public final TextView elecoinRecharge;

    /**
     * Private so that only bind can build an instance, after all seven lookups have succeeded.
     */
    private UserActivityMyAccountBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView eleBeanBk, @NonNull TextView eleBeanCount,
                                         @NonNull ImageView eleCoinBk, @NonNull TextView eleCoinCount, @NonNull View elebeanIcon,
                                         @NonNull View elecoinIcon, @NonNull TextView elecoinRecharge) {
        this.rootView = rootView;
        this.eleBeanBk = eleBeanBk;
        this.eleBeanCount = eleBeanCount;
        this.eleCoinBk = eleCoinBk;
        this.eleCoinCount = eleCoinCount;
        this.elebeanIcon = elebeanIcon;
        this.elecoinIcon = elecoinIcon;
        this.elecoinRecharge = elecoinRecharge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root unattached and without parent layout params; the caller adds getRoot() where
     * it is needed.
     */
    @NonNull
    public static UserActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, which bind needs; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.user_activity_my_account, parent, false);
        // Needs a non-null parent whenever attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityMyAccountBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before every lookup, so after a break it holds the first ID that was not
        // found, and only that one is reported.
        missingId:
        {
            id = R.id.ele_bean_bk;
            ImageView eleBeanBk = ViewBindings.findChildViewById(rootView, id);
            if (eleBeanBk == null) {
                break missingId;
            }

            id = R.id.ele_bean_count;
            TextView eleBeanCount = ViewBindings.findChildViewById(rootView, id);
            if (eleBeanCount == null) {
                break missingId;
            }

            id = R.id.ele_coin_bk;
            ImageView eleCoinBk = ViewBindings.findChildViewById(rootView, id);
            if (eleCoinBk == null) {
                break missingId;
            }

            id = R.id.ele_coin_count;
            TextView eleCoinCount = ViewBindings.findChildViewById(rootView, id);
            if (eleCoinCount == null) {
                break missingId;
            }

            id = R.id.elebean_icon;
            View elebeanIcon = ViewBindings.findChildViewById(rootView, id);
            if (elebeanIcon == null) {
                break missingId;
            }

            id = R.id.elecoin_icon;
            View elecoinIcon = ViewBindings.findChildViewById(rootView, id);
            if (elecoinIcon == null) {
                break missingId;
            }

            id = R.id.elecoin_recharge;
            TextView elecoinRecharge = ViewBindings.findChildViewById(rootView, id);
            if (elecoinRecharge == null) {
                break missingId;
            }

            // The root is cast only after all children are found; a layout whose root is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            return new UserActivityMyAccountBinding((ConstraintLayout) rootView, eleBeanBk,
                    eleBeanCount, eleCoinBk, eleCoinCount, elebeanIcon, elecoinIcon,
                    elecoinRecharge);
        }
        // Converts the failing ID to its resource name so the exception text says which view is
        // absent rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
