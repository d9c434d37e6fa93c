/*
 * Binds the main_item_general_live_with_title layout. Its LinearLayout root contains a
 * ComponentViewLive, a skip image, an extension layout and a title row with a text view. bind
 * looks up the children by id one at a time inside a labelled block and, on the first miss, throws
 * with that id's resource name; every inflate overload ends in bind. The root view is stored
 * twice, as rootView and as llyCvwr, so both fields refer to the same object.
 */
package com.sysavik.module_main.databinding;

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

import com.sysavik.lib_showme.view.widget.ComponentViewLive;
import com.sysavik.module_main.R;

public final class MainItemGeneralLiveWithTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComponentViewLive flyItem;

    @NonNull
    public final ImageView ivSkip;

    @NonNull
    public final LinearLayout llyCvwr;

    @NonNull
    public final LinearLayout llyExtension;

    @NonNull
    public final RelativeLayout rlyTitle;

    @NonNull
    public final TextView tvTitle;

    private MainItemGeneralLiveWithTitleBinding(@NonNull LinearLayout rootView,
            @NonNull ComponentViewLive flyItem, @NonNull ImageView ivSkip,
            @NonNull LinearLayout llyCvwr, @NonNull LinearLayout llyExtension,
            @NonNull RelativeLayout rlyTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flyItem = flyItem;
        this.ivSkip = ivSkip;
        this.llyCvwr = llyCvwr;
        this.llyExtension = llyExtension;
        this.rlyTitle = rlyTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemGeneralLiveWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemGeneralLiveWithTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the result is the item's own root; when attaching is
        // asked for, it is done on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.main_item_general_live_with_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemGeneralLiveWithTitleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order fly_item, iv_skip, lly_extension, rly_title, tv_title; id is
        // updated before each one, so the first absent view is the one reported.
        missingId: {
            id = R.id.fly_item;
            ComponentViewLive flyItem = ViewBindings.findChildViewById(rootView, id);
            if (flyItem == null) {
                break missingId;
            }

            id = R.id.iv_skip;
            ImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
            if (ivSkip == null) {
                break missingId;
            }

            // The root view itself is the lly_cvwr layout
            LinearLayout llyCvwr = (LinearLayout) rootView;

            id = R.id.lly_extension;
            LinearLayout llyExtension = ViewBindings.findChildViewById(rootView, id);
            if (llyExtension == null) {
                break missingId;
            }

            id = R.id.rly_title;
            RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlyTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root reaches the constructor twice, as rootView and again through llyCvwr.
            return new MainItemGeneralLiveWithTitleBinding((LinearLayout) rootView, flyItem, ivSkip,
                    llyCvwr, llyExtension, rlyTitle, tvTitle);
        }
        // Resolves the saved id to its full resource name for the message; a missing rly_title,
        // for instance, is reported even though tv_title was never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
