/*
 * Binds item_fans_medal, whose root is itself a BackgroundView. The root is exposed twice, through
 * getRoot and through bv. bind then finds the tag_wear BackgroundView and two TextViews under it.
 * inflate builds the tree and calls bind, and a missing id ends bind with a NullPointerException
 * carrying that id's name.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

public final class ItemFansMedalBinding implements ViewBinding {
  @NonNull
  private final BackgroundView rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final BackgroundView bv;

  @NonNull
  public final BackgroundView tagWear;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMedal;

  private ItemFansMedalBinding(@NonNull BackgroundView rootView, @NonNull BackgroundView bv,
      @NonNull BackgroundView tagWear, @NonNull TextView tvInfo, @NonNull TextView tvMedal) {
    this.rootView = rootView;
    this.bv = bv;
    this.tagWear = tagWear;
    this.tvInfo = tvInfo;
    this.tvMedal = tvMedal;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fans_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansMedalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a BackgroundView throws
      // ClassCastException even when every child exists. id is not set for this step because the
      // root needs no search.
      BackgroundView bv = (BackgroundView) rootView;

      id = R.id.tag_wear;
      // The first lookup that can fail; if it does, the message names tag_wear, and tv_info and
      // tv_medal are not searched.
      BackgroundView tagWear = ViewBindings.findChildViewById(rootView, id);
      if (tagWear == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      // The same root view is passed both as rootView and as bv.
      return new ItemFansMedalBinding((BackgroundView) rootView, bv, tagWear, tvInfo, tvMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
