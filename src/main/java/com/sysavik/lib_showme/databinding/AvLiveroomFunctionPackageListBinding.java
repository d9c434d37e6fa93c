/*
 * Gives typed access to the views of the package list layout: the FrameLayout root plus children
 * found by id, kept in final fields. Both inflate overloads inflate the layout, optionally attach
 * it to a parent, and hand the root to bind. bind looks up each required child in a fixed order
 * and throws NullPointerException naming the first id it cannot find. Otherwise it builds the
 * binding, so an instance exists only when every field holds a view.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvLiveroomFunctionPackageListBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is not found by id but cast from the view passed to bind, in the
   * return statement.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avRoomGiftPackageEmpty;

  @NonNull
  public final ConstraintLayout cslPackageContainer;

  /**
   * A ConstraintLayout Group is a helper view that references other views by id; it is bound like
   * any child, and visibility set on it is applied to the views it references.
   */
  @NonNull
  public final Group groupEmptyTypePackage;

  @NonNull
  public final AppCompatImageView ivEmptyTypePackage;

  @NonNull
  public final ImageView ivGiftRedPointPackage;

  @NonNull
  public final ImageView ivPropsRedPointPackage;

  @NonNull
  public final ImageView ivRedPointPackage;

  @NonNull
  public final ImageView packageButton;

  @NonNull
  public final RecyclerView packageContainer;

  @NonNull
  public final RelativeLayout rlPackage;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvEmptyTypePackage;

  @NonNull
  public final AppCompatTextView tvGiftTabPackage;

  @NonNull
  public final AppCompatTextView tvPropsTabPackage;

  /**
   * Declared as plain View, so the lookup accepts a view of any class under view_tab_background.
   */
  @NonNull
  public final View viewTabBackground;

  /**
   * Only called from bind after every lookup succeeded; the field assignments mirror the parameter
   * list one for one.
   */
  private AvLiveroomFunctionPackageListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avRoomGiftPackageEmpty, @NonNull ConstraintLayout cslPackageContainer,
      @NonNull Group groupEmptyTypePackage, @NonNull AppCompatImageView ivEmptyTypePackage,
      @NonNull ImageView ivGiftRedPointPackage, @NonNull ImageView ivPropsRedPointPackage,
      @NonNull ImageView ivRedPointPackage, @NonNull ImageView packageButton,
      @NonNull RecyclerView packageContainer, @NonNull RelativeLayout rlPackage,
      @NonNull TextView tvEmptyList, @NonNull TextView tvEmptyTypePackage,
      @NonNull AppCompatTextView tvGiftTabPackage, @NonNull AppCompatTextView tvPropsTabPackage,
      @NonNull View viewTabBackground) {
    this.rootView = rootView;
    this.avRoomGiftPackageEmpty = avRoomGiftPackageEmpty;
    this.cslPackageContainer = cslPackageContainer;
    this.groupEmptyTypePackage = groupEmptyTypePackage;
    this.ivEmptyTypePackage = ivEmptyTypePackage;
    this.ivGiftRedPointPackage = ivGiftRedPointPackage;
    this.ivPropsRedPointPackage = ivPropsRedPointPackage;
    this.ivRedPointPackage = ivRedPointPackage;
    this.packageButton = packageButton;
    this.packageContainer = packageContainer;
    this.rlPackage = rlPackage;
    this.tvEmptyList = tvEmptyList;
    this.tvEmptyTypePackage = tvEmptyTypePackage;
    this.tvGiftTabPackage = tvGiftTabPackage;
    this.tvPropsTabPackage = tvPropsTabPackage;
    this.viewTabBackground = viewTabBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFunctionPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container LayoutParams and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomFunctionPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case; a parent, if given, only supplies LayoutParams,
    // and attaching is left to addView below.
    View root = inflater.inflate(R.layout.av_liveroom_function_package_list, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomFunctionPackageListBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the code after the labeled block can name the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this block and skips the return; the binding is only built
    // when all lookups succeed.
    missingId: {
      // The root is not cast before the lookups, so a root that is not a FrameLayout passes them
      // all and fails with ClassCastException only at the return. Lookups run in this fixed order,
      // so with several ids missing the message names the first in this sequence.
      id = R.id.av_room_gift_package_empty;
      FrameLayout avRoomGiftPackageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGiftPackageEmpty == null) {
        break missingId;
      }

      id = R.id.csl_package_container;
      ConstraintLayout cslPackageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslPackageContainer == null) {
        break missingId;
      }

      id = R.id.group_empty_type_package;
      Group groupEmptyTypePackage = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyTypePackage == null) {
        break missingId;
      }

      id = R.id.iv_empty_type_package;
      // The assignment casts the found view to AppCompatImageView; a view of another class under
      // this id throws ClassCastException rather than breaking out.
      AppCompatImageView ivEmptyTypePackage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyTypePackage == null) {
        break missingId;
      }

      id = R.id.iv_gift_red_point_package;
      ImageView ivGiftRedPointPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftRedPointPackage == null) {
        break missingId;
      }

      id = R.id.iv_props_red_point_package;
      ImageView ivPropsRedPointPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPropsRedPointPackage == null) {
        break missingId;
      }

      id = R.id.iv_red_point_package;
      ImageView ivRedPointPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPointPackage == null) {
        break missingId;
      }

      id = R.id.package_button;
      ImageView packageButton = ViewBindings.findChildViewById(rootView, id);
      if (packageButton == null) {
        break missingId;
      }

      id = R.id.package_container;
      RecyclerView packageContainer = ViewBindings.findChildViewById(rootView, id);
      if (packageContainer == null) {
        break missingId;
      }

      id = R.id.rl_package;
      RelativeLayout rlPackage = ViewBindings.findChildViewById(rootView, id);
      if (rlPackage == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.tv_empty_type_package;
      TextView tvEmptyTypePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTypePackage == null) {
        break missingId;
      }

      id = R.id.tv_gift_tab_package;
      AppCompatTextView tvGiftTabPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTabPackage == null) {
        break missingId;
      }

      id = R.id.tv_props_tab_package;
      AppCompatTextView tvPropsTabPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPropsTabPackage == null) {
        break missingId;
      }

      id = R.id.view_tab_background;
      View viewTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewTabBackground == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; neighbouring ImageViews and
      // TextViews share types, so a swap compiles but binds the wrong view.
      return new AvLiveroomFunctionPackageListBinding((FrameLayout) rootView, avRoomGiftPackageEmpty,
          cslPackageContainer, groupEmptyTypePackage, ivEmptyTypePackage, ivGiftRedPointPackage,
          ivPropsRedPointPackage, ivRedPointPackage, packageButton, packageContainer, rlPackage,
          tvEmptyList, tvEmptyTypePackage, tvGiftTabPackage, tvPropsTabPackage, viewTabBackground);
    }
    // Reached only after a break, with id still set to the failed lookup; getResourceName gives
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, the type callers must catch to handle a layout lacking a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
