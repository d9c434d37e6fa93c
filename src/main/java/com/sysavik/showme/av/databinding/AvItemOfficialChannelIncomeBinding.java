/*
 * Binds an official channel income item: a pendant avatar and four text views (tvAnchorLevel,
 * tvContribution, tvName, tvNum) under a ConstraintLayout root. bind is the single place that
 * resolves them, checking each in a fixed order and throwing on the first absent one. Both inflate
 * overloads funnel into bind after inflating unattached and optionally adding the root to the
 * parent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.showme.av.R;

public final class AvItemOfficialChannelIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserPendantAvatar avatar;

  @NonNull
  public final TextView tvAnchorLevel;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Four TextView parameters in a row mean a misordered call still compiles. bind supplies them in
   * the same order as the fields are declared.
   */
  private AvItemOfficialChannelIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserPendantAvatar avatar, @NonNull TextView tvAnchorLevel,
      @NonNull TextView tvContribution, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvAnchorLevel = tvAnchorLevel;
    this.tvContribution = tvContribution;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemOfficialChannelIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemOfficialChannelIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the item's ConstraintLayout. Had the inflater
    // attached it, bind would receive the parent instead.
    View root = inflater.inflate(R.layout.av_item_official_channel_income, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemOfficialChannelIncomeBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.avatar;
      UserPendantAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This is the only snake_case ID in the lookup, so on failure the message shows
      // tv_anchor_level rather than the field name.
      id = R.id.tv_anchor_level;
      TextView tvAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorLevel == null) {
        break missingId;
      }

      id = R.id.tvContribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new AvItemOfficialChannelIncomeBinding((ConstraintLayout) rootView, avatar,
          tvAnchorLevel, tvContribution, tvName, tvNum);
    }
    // Example: if avatar exists but tv_anchor_level does not, the second check breaks out and no
    // later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
