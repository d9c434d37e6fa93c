/*
 * Binds the views of the av_liveroom_dialog_campaign_rank_promote layout to typed fields. Callers
 * get an instance in one of two ways. They can call inflate, which builds the view tree and hands
 * its root to bind. Or they can call bind directly on a view already inflated from that layout.
 * bind resolves five child ids in a fixed order and fails on the first missing one. Only when all
 * are found does it build the immutable holder, whose getRoot returns the LinearLayout root.
 */
package com.sysavik.showme.av.databinding;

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

import com.sysavik.showme.av.R;

/**
 * 直播间-排位活动
 */

public final class AvLiveroomDialogCampaignRankPromoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvRankStatus;

  @NonNull
  public final TextView tvRankStatusEn;

  @NonNull
  public final TextView tvUnionName;

  private AvLiveroomDialogCampaignRankPromoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContainer,
      @NonNull TextView tvRankStatus, @NonNull TextView tvRankStatusEn,
      @NonNull TextView tvUnionName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.tvRankStatus = tvRankStatus;
    this.tvRankStatusEn = tvRankStatusEn;
    this.tvUnionName = tvUnionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogCampaignRankPromoteBinding inflate(
      @NonNull LayoutInflater inflater
  ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogCampaignRankPromoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false so inflate returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_campaign_rank_promote, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogCampaignRankPromoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_rank_status;
      TextView tvRankStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRankStatus == null) {
        break missingId;
      }

      id = R.id.tv_rank_status_en;
      TextView tvRankStatusEn = ViewBindings.findChildViewById(rootView, id);
      if (tvRankStatusEn == null) {
        break missingId;
      }

      id = R.id.tv_union_name;
      TextView tvUnionName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all
      // children were found.
      return new AvLiveroomDialogCampaignRankPromoteBinding((LinearLayout) rootView, ivClose,
          llContainer, tvRankStatus, tvRankStatusEn, tvUnionName);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
