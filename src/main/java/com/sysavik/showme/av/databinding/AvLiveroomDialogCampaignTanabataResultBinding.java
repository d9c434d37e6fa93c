/*
 * Gives typed access to the views of the av_liveroom_dialog_campaign_tanabata_result layout.
 * inflate produces the root view and forwards it to bind. bind looks up six child ids in a fixed
 * order and constructs the holder only when all of them exist, so every public field is non-null
 * once an instance exists. All fields are final and set once in the private constructor.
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
 * 直播间-活动-七夕-结果
 */

public final class AvLiveroomDialogCampaignTanabataResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTitle;

  private AvLiveroomDialogCampaignTanabataResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvRank, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogCampaignTanabataResultBinding inflate(
      @NonNull LayoutInflater inflater
  ) {
    // Without a parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes from the XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogCampaignTanabataResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself; with true it would return
    // the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_campaign_tanabata_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogCampaignTanabataResultBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the shared error path below, skipping the
    // constructor call.
    missingId: {
      id = R.id.iv_close;
      // The lookup goes through the root's children, so an id set on the root view itself would
      // not match.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast demands a LinearLayout root.
      return new AvLiveroomDialogCampaignTanabataResultBinding((LinearLayout) rootView, ivClose,
          ivHead, tvContent, tvDate, tvRank, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
