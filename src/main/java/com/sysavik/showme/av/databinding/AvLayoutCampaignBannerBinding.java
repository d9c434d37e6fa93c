/*
 * Binds the campaign banner layout, whose RelativeLayout root also serves as the rlContainer field
 * and holds a single RichTextView. Both inflate overloads end in bind, which casts the root first
 * and then looks up tv_content, throwing if it is absent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.showme.av.R;

/**
 * rootView and rlContainer are the same object, so getRoot and rlContainer can be used
 * interchangeably.
 */
public final class AvLayoutCampaignBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RichTextView tvContent;

    private AvLayoutCampaignBannerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlContainer, @NonNull RichTextView tvContent) {
        this.rootView = rootView;
        this.rlContainer = rlContainer;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvLayoutCampaignBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvLayoutCampaignBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView attaches it only on request, and a null parent with
        // attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.av_layout_campaign_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvLayoutCampaignBannerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            // The container is the root itself, so this cast runs before any lookup; a root that
            // is not a RelativeLayout throws ClassCastException even when tv_content is present.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.tv_content;
            RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new AvLayoutCampaignBannerBinding((RelativeLayout) rootView, rlContainer,
                    tvContent);
        }
        // Only tv_content can be missing, so this message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
