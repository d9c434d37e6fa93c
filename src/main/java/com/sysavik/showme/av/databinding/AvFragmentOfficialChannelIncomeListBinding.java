/*
 * View binding for the official channel income list layout. It holds the root ConstraintLayout, an
 * empty-state text, a loading view, a RecyclerView, and a self row with avatar, anchor level,
 * contribution, name and number views. inflate inflates the layout without attaching it, adds the
 * root to the parent when asked, and passes the root to bind. bind finds each required child by id
 * in a fixed order and builds the binding only when all nine are present. Otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.showme.av.R;

public final class AvFragmentOfficialChannelIncomeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bgEmpty;

  @NonNull
  public final ConstraintLayout layoutSelf;

  @NonNull
  public final V3LoadingView loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UserPendantAvatar selfAvatar;

  @NonNull
  public final TextView tvAnchorLevel;

  @NonNull
  public final TextView tvSelfContribution;

  @NonNull
  public final TextView tvSelfName;

  @NonNull
  public final TextView tvSelfNum;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view argument for null.
   */
  private AvFragmentOfficialChannelIncomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bgEmpty, @NonNull ConstraintLayout layoutSelf,
      @NonNull V3LoadingView loading, @NonNull RecyclerView recyclerView,
      @NonNull UserPendantAvatar selfAvatar, @NonNull TextView tvAnchorLevel,
      @NonNull TextView tvSelfContribution, @NonNull TextView tvSelfName,
      @NonNull TextView tvSelfNum) {
    this.rootView = rootView;
    this.bgEmpty = bgEmpty;
    this.layoutSelf = layoutSelf;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.selfAvatar = selfAvatar;
    this.tvAnchorLevel = tvAnchorLevel;
    this.tvSelfContribution = tvSelfContribution;
    this.tvSelfName = tvSelfName;
    this.tvSelfNum = tvSelfNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  @NonNull
  public static AvFragmentOfficialChannelIncomeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached, inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentOfficialChannelIncomeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root rather than the
    // parent. A parent that is given still supplies layout params.
    View root = inflater.inflate(R.layout.av_fragment_official_channel_income_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentOfficialChannelIncomeListBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup tried, so after a break it names the view that was
    // not found.
    int id;
    // Each null lookup breaks out of this labeled block; reaching the code after it means some
    // view was missing.
    missingId: {
      id = R.id.bgEmpty;
      TextView bgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (bgEmpty == null) {
        break missingId;
      }

      id = R.id.layoutSelf;
      ConstraintLayout layoutSelf = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelf == null) {
        break missingId;
      }

      id = R.id.loading;
      V3LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selfAvatar;
      UserPendantAvatar selfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level;
      TextView tvAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorLevel == null) {
        break missingId;
      }

      id = R.id.tvSelfContribution;
      TextView tvSelfContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfContribution == null) {
        break missingId;
      }

      id = R.id.tvSelfName;
      TextView tvSelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfName == null) {
        break missingId;
      }

      id = R.id.tvSelfNum;
      TextView tvSelfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNum == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AvFragmentOfficialChannelIncomeListBinding((ConstraintLayout) rootView, bgEmpty,
          layoutSelf, loading, recyclerView, selfAvatar, tvAnchorLevel, tvSelfContribution,
          tvSelfName, tvSelfNum);
    }
    // Example: if the tvSelfName lookup returns null after eight views are found, id still equals
    // R.id.tvSelfName, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
