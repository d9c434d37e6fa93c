/*
 * Binds the title bar layout to typed fields: the back button, two image views, the title text and
 * the root ConstraintLayout. Callers inflate through one of the inflate methods, which finish in
 * bind, or call bind on an existing view. bind resolves four children by id in order and stops at
 * the first that is missing, throwing a NullPointerException with its resource name. The root is
 * cast rather than looked up.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;

public final class LayoutTitlebarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout btnBack;

    @NonNull
    public final AppCompatImageView ivFollowStatus;

    @NonNull
    public final AppCompatImageView ivMore;

    /**
     * The same object as rootView and getRoot(), because bind fills it by casting the root view
     * rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvTitle;

    private LayoutTitlebarBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout btnBack, @NonNull AppCompatImageView ivFollowStatus,
            @NonNull AppCompatImageView ivMore, @NonNull ConstraintLayout root,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivFollowStatus = ivFollowStatus;
        this.ivMore = ivMore;
        this.root = root;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call, so attaching happens only through addView
        // below, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_titlebar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitlebarBinding bind(@NonNull View rootView) {
        int id;
        // Because id is overwritten before each search, a break exits with the id of the failing
        // lookup. For example, a layout without iv_more stops there, and tv_title is never
        // searched.
        missingId: {
            id = R.id.btn_back;
            RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.iv_follow_status;
            AppCompatImageView ivFollowStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowStatus == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // This cast does not return null, so no check follows. A root of another type throws a
            // ClassCastException here, before tv_title is looked up.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutTitlebarBinding((ConstraintLayout) rootView, btnBack, ivFollowStatus,
                    ivMore, root, tvTitle);
        }
        // Only a failed lookup reaches this point, and id still holds that lookup's value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
