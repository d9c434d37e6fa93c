/*
 * Binds the main_item_env_config layout, a LinearLayout root holding an image view and a text
 * view, to typed fields. The inflate overloads inflate without attaching, optionally add the root
 * to the parent, and then delegate to bind. bind looks up each required child by id and fails at
 * once if one is absent.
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

public final class MainItemEnvConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final TextView tvEnv;

    private MainItemEnvConfigBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
            @NonNull TextView tvEnv) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.tvEnv = tvEnv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemEnvConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemEnvConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_item_env_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemEnvConfigBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break out of this labelled block leaves id naming
        // the view that was not found; if tv_env is absent, for example, id still holds
        // R.id.tv_env when the exception is built.
        missingId: {
            id = R.id.img_check;
            ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }

            id = R.id.tv_env;
            TextView tvEnv = ViewBindings.findChildViewById(rootView, id);
            if (tvEnv == null) {
                break missingId;
            }

            // Reached only when both children were found; the root is cast to LinearLayout, which
            // throws if it is of another type.
            return new MainItemEnvConfigBinding((LinearLayout) rootView, imgCheck, tvEnv);
        }
        // Turns the numeric id into its resource name, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
