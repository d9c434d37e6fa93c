/*
 * Binds the av_liveroom_function_package_list_v2 layout: a FrameLayout root holding sixteen
 * required child views for empty states, tabs, badges, loading and the package list. The inflate
 * overloads build the view tree and route it into bind. bind resolves every child by ID in one
 * pass and either returns a fully populated holder or throws, naming the first ID it could not
 * find. Every field is final and is checked non-null before the constructor runs, so code holding
 * an instance can use any field without null checks.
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

import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.lib_showme.R;

/**
 * Instances come only from bind through the private constructor, so an instance exists only once
 * every required child has been found.
 */
public final class AvLiveroomFunctionPackageListV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avRoomGiftPackageEmpty;

  @NonNull
  public final ConstraintLayout cslPackageContainer;

  /**
   * A ConstraintLayout Group draws nothing of its own; setting its visibility applies to the views
   * it references in the layout.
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
  public final V3LoadingView loadingView;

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
   * Declared as plain View, so bind accepts any view class under this ID; only View methods are
   * available without a cast.
   */
  @NonNull
  public final View viewTabBackground;

  private AvLiveroomFunctionPackageListV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avRoomGiftPackageEmpty, @NonNull ConstraintLayout cslPackageContainer,
      @NonNull Group groupEmptyTypePackage, @NonNull AppCompatImageView ivEmptyTypePackage,
      @NonNull ImageView ivGiftRedPointPackage, @NonNull ImageView ivPropsRedPointPackage,
      @NonNull ImageView ivRedPointPackage, @NonNull V3LoadingView loadingView,
      @NonNull ImageView packageButton, @NonNull RecyclerView packageContainer,
      @NonNull RelativeLayout rlPackage, @NonNull TextView tvEmptyList,
      @NonNull TextView tvEmptyTypePackage, @NonNull AppCompatTextView tvGiftTabPackage,
      @NonNull AppCompatTextView tvPropsTabPackage, @NonNull View viewTabBackground) {
    this.rootView = rootView;
    this.avRoomGiftPackageEmpty = avRoomGiftPackageEmpty;
    this.cslPackageContainer = cslPackageContainer;
    this.groupEmptyTypePackage = groupEmptyTypePackage;
    this.ivEmptyTypePackage = ivEmptyTypePackage;
    this.ivGiftRedPointPackage = ivGiftRedPointPackage;
    this.ivPropsRedPointPackage = ivPropsRedPointPackage;
    this.ivRedPointPackage = ivRedPointPackage;
    this.loadingView = loadingView;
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
  public static AvLiveroomFunctionPackageListV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomFunctionPackageListV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps inflate returning this layout's root rather
    // than parent, which bind needs to cast to FrameLayout. With attachToParent true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.av_liveroom_function_package_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomFunctionPackageListV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out. A layout missing several IDs
    // therefore reports only the earliest, for example av_room_gift_package_empty before
    // csl_package_container.
    missingId: {
      id = R.id.av_room_gift_package_empty;
      // findChildViewById searches the views under rootView and returns a generic result. A view
      // of another class under this ID throws ClassCastException at this assignment instead of
      // taking the missing-ID path.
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

      id = R.id.loadingView;
      V3LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      // Reaching here means all sixteen lookups succeeded. A view passed straight to bind must
      // itself be a FrameLayout, or this cast throws ClassCastException.
      return new AvLiveroomFunctionPackageListV2Binding((FrameLayout) rootView,
          avRoomGiftPackageEmpty, cslPackageContainer, groupEmptyTypePackage, ivEmptyTypePackage,
          ivGiftRedPointPackage, ivPropsRedPointPackage, ivRedPointPackage, loadingView,
          packageButton, packageContainer, rlPackage, tvEmptyList, tvEmptyTypePackage,
          tvGiftTabPackage, tvPropsTabPackage, viewTabBackground);
    }
    // getResourceName turns the last assigned id into a qualified name ending in, say,
    // id/rl_package, so the message points at the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
