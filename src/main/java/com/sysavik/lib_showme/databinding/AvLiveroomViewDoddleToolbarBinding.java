/*
 * Wraps the toolbar layout's root ConstraintLayout and ten named child views, found once by id so
 * callers reach them through final fields instead of repeated lookups. Either inflate overload
 * creates the layout and hands the new root to bind. bind resolves every child before the
 * constructor runs, so a built instance never holds a missing view. bind also works on a view
 * inflated elsewhere, as long as its root is a ConstraintLayout containing all ten ids.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvLiveroomViewDoddleToolbarBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doddleCoinCount;

  @NonNull
  public final TextView doddleElebeanCount;

  @NonNull
  public final ImageView elebeanIcon;

  @NonNull
  public final ImageView elecoinIcon;

  @NonNull
  public final LinearLayout layoutElebean;

  @NonNull
  public final LinearLayout layoutElecoin;

  @NonNull
  public final ImageView tvClear;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView tvUndo;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * child arguments is null.
   */
  private AvLiveroomViewDoddleToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView doddleCoinCount, @NonNull TextView doddleElebeanCount,
      @NonNull ImageView elebeanIcon, @NonNull ImageView elecoinIcon,
      @NonNull LinearLayout layoutElebean, @NonNull LinearLayout layoutElecoin,
      @NonNull ImageView tvClear, @NonNull ImageView tvClose, @NonNull TextView tvTips,
      @NonNull ImageView tvUndo) {
    this.rootView = rootView;
    this.doddleCoinCount = doddleCoinCount;
    this.doddleElebeanCount = doddleElebeanCount;
    this.elebeanIcon = elebeanIcon;
    this.elecoinIcon = elecoinIcon;
    this.layoutElebean = layoutElebean;
    this.layoutElecoin = layoutElecoin;
    this.tvClear = tvClear;
    this.tvClose = tvClose;
    this.tvTips = tvTips;
    this.tvUndo = tvUndo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomViewDoddleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomViewDoddleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that parent only supplies layout params; attaching is done
    // by hand below, which keeps root as the returned view instead of parent.
    View root = inflater.inflate(R.layout.av_liveroom_view_doddle_toolbar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomViewDoddleToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports which one is missing.
    int id;
    // Each lookup breaks out at the first missing view, so later ids are never searched and the
    // error names only the first gap in this order.
    missingId: {
      id = R.id.doddle_coin_count;
      TextView doddleCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (doddleCoinCount == null) {
        break missingId;
      }

      id = R.id.doddle_elebean_count;
      TextView doddleElebeanCount = ViewBindings.findChildViewById(rootView, id);
      if (doddleElebeanCount == null) {
        break missingId;
      }

      id = R.id.elebean_icon;
      ImageView elebeanIcon = ViewBindings.findChildViewById(rootView, id);
      if (elebeanIcon == null) {
        break missingId;
      }

      id = R.id.elecoin_icon;
      ImageView elecoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (elecoinIcon == null) {
        break missingId;
      }

      id = R.id.layout_elebean;
      LinearLayout layoutElebean = ViewBindings.findChildViewById(rootView, id);
      if (layoutElebean == null) {
        break missingId;
      }

      id = R.id.layout_elecoin;
      LinearLayout layoutElecoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutElecoin == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      ImageView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_undo;
      ImageView tvUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvUndo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // all ten children were found.
      return new AvLiveroomViewDoddleToolbarBinding((ConstraintLayout) rootView, doddleCoinCount,
          doddleElebeanCount, elebeanIcon, elecoinIcon, layoutElebean, layoutElecoin, tvClear,
          tvClose, tvTips, tvUndo);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name,
    // which ends in id/tv_tips when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
