/*
 * Gives typed access to the main_item_env_config_grid layout: a LinearLayout root with an image
 * view and a title text view. Instances are built only through bind, which each inflate overload
 * reaches after inflating detached and optionally adding the root to the parent. The private
 * constructor only stores references that bind has already checked.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_main.R;

public final class MainItemEnvConfigGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFunContent;

    @NonNull
    public final TextView tvFunContentTitle;

    private MainItemEnvConfigGridBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivFunContent, @NonNull TextView tvFunContentTitle) {
        this.rootView = rootView;
        this.ivFunContent = ivFunContent;
        this.tvFunContentTitle = tvFunContentTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemEnvConfigGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemEnvConfigGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so the returned view is the
        // item root; a given parent still supplies layout params, and attaching happens on the
        // next line.
        View root = inflater.inflate(R.layout.main_item_env_config_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemEnvConfigGridBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block serves as an early exit: the first failed lookup breaks out with id
        // set to that view's id and skips the later lookups.
        missingId: {
            id = R.id.iv_fun_content;
            ImageView ivFunContent = ViewBindings.findChildViewById(rootView, id);
            if (ivFunContent == null) {
                break missingId;
            }

            id = R.id.tv_fun_content_title;
            TextView tvFunContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFunContentTitle == null) {
                break missingId;
            }

            return new MainItemEnvConfigGridBinding((LinearLayout) rootView, ivFunContent,
                    tvFunContentTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing child by resource name; a layout without iv_fun_content fails here
        // before tv_fun_content_title is ever looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
