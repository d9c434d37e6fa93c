/*
 * Holds typed references to the views of the programme income list dialog layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree from
 * R.layout.av_dialog_programme_income_list and give its root to bind. bind finds eight child views
 * by id in a fixed order, among them an AvatarWithLiving, a DslTabLayout and a ViewPager2. A
 * binding is returned only when all eight are present; otherwise bind throws with the name of the
 * first missing id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.showme.av.R;

public final class AvDialogProgrammeIncomeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarWithLiving avatar;

  @NonNull
  public final TextView btnRule;

  @NonNull
  public final ImageView followView;

  @NonNull
  public final ImageView ivFancy;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final TextView tvEleId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, and bind is the only caller, so the eight fields are always non-null once a binding
   * exists.
   */
  private AvDialogProgrammeIncomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarWithLiving avatar, @NonNull TextView btnRule, @NonNull ImageView followView,
      @NonNull ImageView ivFancy, @NonNull DslTabLayout tab, @NonNull TextView tvEleId,
      @NonNull TextView tvName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnRule = btnRule;
    this.followView = followView;
    this.ivFancy = ivFancy;
    this.tab = tab;
    this.tvEleId = tvEleId;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed so that callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogProgrammeIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent fails at parent.addView, so a caller that
   * wants attachment must pass a parent.
   */
  @NonNull
  public static AvDialogProgrammeIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs; with
    // true, the inflater would return the parent.
    View root = inflater.inflate(R.layout.av_dialog_programme_income_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogProgrammeIncomeListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: with avatar and btnRule present but followView missing, the third check breaks out
    // while id is R.id.followView, and the thrown message names that id.
    missingId: {
      id = R.id.avatar;
      AvatarWithLiving avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnRule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.followView;
      ImageView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.ivFancy;
      ImageView ivFancy = ViewBindings.findChildViewById(rootView, id);
      if (ivFancy == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvEleId;
      TextView tvEleId = ViewBindings.findChildViewById(rootView, id);
      if (tvEleId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The ViewPager2 local forces a cast of the found view. A different view class under this id
      // throws ClassCastException before the null check is reached.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout.
      return new AvDialogProgrammeIncomeListBinding((ConstraintLayout) rootView, avatar, btnRule,
          followView, ivFancy, tab, tvEleId, tvName, viewPager);
    }
    // Turns the int id from the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
