/*
 * Binds the views of the mine layout, whose root is a ScrollView, to typed final fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds eleven required
 * children in field order beneath the root and throws a NullPointerException naming the first one
 * absent. Eight of those children are ItemLayout rows, and the others are two images and a plain
 * bottom view.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

public final class UserFragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ScrollView, so the layout must have one at the
   * top.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivInvitation;

  @NonNull
  public final ItemLayout layoutAccount;

  @NonNull
  public final ItemLayout layoutAnchor;

  @NonNull
  public final ItemLayout layoutFansMedal;

  @NonNull
  public final ItemLayout layoutGuild;

  @NonNull
  public final ItemLayout layoutLevel;

  @NonNull
  public final ItemLayout layoutMyVideo;

  @NonNull
  public final ItemLayout layoutSetting;

  @NonNull
  public final ItemLayout layoutSettingNew;

  /**
   * Declared as View, so the layout may use any view class for main_bottom.
   */
  @NonNull
  public final View mainBottom;

  /**
   * Private, so every instance comes from bind with all eleven children already found.
   */
  private UserFragmentMineBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivInvitation, @NonNull ItemLayout layoutAccount,
      @NonNull ItemLayout layoutAnchor, @NonNull ItemLayout layoutFansMedal,
      @NonNull ItemLayout layoutGuild, @NonNull ItemLayout layoutLevel,
      @NonNull ItemLayout layoutMyVideo, @NonNull ItemLayout layoutSetting,
      @NonNull ItemLayout layoutSettingNew, @NonNull View mainBottom) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivInvitation = ivInvitation;
    this.layoutAccount = layoutAccount;
    this.layoutAnchor = layoutAnchor;
    this.layoutFansMedal = layoutFansMedal;
    this.layoutGuild = layoutGuild;
    this.layoutLevel = layoutLevel;
    this.layoutMyVideo = layoutMyVideo;
    this.layoutSetting = layoutSetting;
    this.layoutSettingNew = layoutSettingNew;
    this.mainBottom = mainBottom;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from XML get no layout params built for
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false builds fitting layout params but leaves attaching to the
    // check below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMineBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the view that was not
      // found.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_invitation;
      ImageView ivInvitation = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitation == null) {
        break missingId;
      }

      id = R.id.layout_account;
      // The found view is cast to ItemLayout through the generic return type, so a different class
      // with this id throws ClassCastException.
      ItemLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_anchor;
      ItemLayout layoutAnchor = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnchor == null) {
        break missingId;
      }

      id = R.id.layout_fans_medal;
      ItemLayout layoutFansMedal = ViewBindings.findChildViewById(rootView, id);
      if (layoutFansMedal == null) {
        break missingId;
      }

      id = R.id.layout_guild;
      ItemLayout layoutGuild = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuild == null) {
        break missingId;
      }

      id = R.id.layout_level;
      ItemLayout layoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.layout_my_video;
      ItemLayout layoutMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyVideo == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      ItemLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_setting_new;
      ItemLayout layoutSettingNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingNew == null) {
        break missingId;
      }

      id = R.id.main_bottom;
      View mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all eleven lookups succeed, so a missing child is
      // reported first.
      return new UserFragmentMineBinding((ScrollView) rootView, ivBg, ivInvitation, layoutAccount,
          layoutAnchor, layoutFansMedal, layoutGuild, layoutLevel, layoutMyVideo, layoutSetting,
          layoutSettingNew, mainBottom);
    }
    // With both layout_guild and main_bottom absent, only layout_guild is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
