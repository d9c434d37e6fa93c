/*
 * Binds main_item_single_with_title, a LinearLayout root that contains a ComponentViewLive item, a
 * skip image, an extension container and a title row with its text view. Child lookup and checking
 * happen only in bind; the inflate overloads inflate the layout detached, attach it by hand if
 * asked, and delegate to bind. Besides getRoot, the public field llyCvwr also exposes the root, so
 * both return one and the same object.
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

public final class MainItemSingleWithTitleBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; the public llyCvwr field holds the same view.
     */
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

    private MainItemSingleWithTitleBinding(@NonNull LinearLayout rootView,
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
    public static MainItemSingleWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemSingleWithTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is this item's root; attaching is
        // done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.main_item_single_with_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemSingleWithTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the id before findChildViewById and leaves the block on a null result,
        // so at most one missing view is reported and later ones go unchecked; if iv_skip and
        // tv_title were both absent, only iv_skip would appear in the exception.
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

            // The same root object is passed as rootView and as llyCvwr, so changing one field's
            // view changes what the other refers to.
            return new MainItemSingleWithTitleBinding((LinearLayout) rootView, flyItem, ivSkip,
                    llyCvwr, llyExtension, rlyTitle, tvTitle);
        }
        // Resolves the id saved by the failed step into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
