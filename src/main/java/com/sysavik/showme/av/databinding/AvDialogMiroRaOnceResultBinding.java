/*
 * Turns the once-result dialog's inflated view tree into typed fields, so callers can update its
 * texts, buttons and award view without their own lookups. The inflate overloads create the tree
 * and pass its root to bind. bind looks up each required view in a fixed order and calls the
 * constructor only when every one is present. No binding object ever exists with a view missing,
 * because any gap ends bind with an exception.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.mirora.view.MiroRaAwardView;
import com.sysavik.showme.av.R;

/**
 * Holds the eight views of the once-result dialog layout, including the custom
 * MiroRaAwardView.
 */
public final class AvDialogMiroRaOnceResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MiroRaAwardView award;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final FrameLayout frameList;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvConsumeEleBeanCount;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private AvDialogMiroRaOnceResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiroRaAwardView award, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnMore, @NonNull FrameLayout frameList, @NonNull ImageView ivBg,
      @NonNull TextView tvConsumeEleBeanCount, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.award = award;
    this.btnClose = btnClose;
    this.btnMore = btnMore;
    this.frameList = frameList;
    this.ivBg = ivBg;
    this.tvConsumeEleBeanCount = tvConsumeEleBeanCount;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogMiroRaOnceResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller gets a detached root without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogMiroRaOnceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. Attaching,
    // when requested, is done by addView, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.av_dialog_magic_divine_once_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogMiroRaOnceResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The eight lookups run in field order and stop at the first null. For example, if award
    // through tvConsumeEleBeanCount are found but tvTips is not, id is left as R.id.tvTips and
    // tv_title is never searched.
    missingId: {
      id = R.id.award;
      // findChildViewById is generic in its return type. A view with this id that is not a
      // MiroRaAwardView therefore fails with ClassCastException at this assignment, not with the
      // missing-view error.
      MiroRaAwardView award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMore;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // The lookup uses the id as the layout declares it, frame_list, while the field is named
      // frameList.
      id = R.id.frame_list;
      FrameLayout frameList = ViewBindings.findChildViewById(rootView, id);
      if (frameList == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvConsumeEleBeanCount;
      TextView tvConsumeEleBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeEleBeanCount == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The id is tv_title with an underscore, but the field is tvTitle. Renaming the id in the
      // layout means changing this lookup too.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AvDialogMiroRaOnceResultBinding((ConstraintLayout) rootView, award, btnClose,
          btnMore, frameList, ivBg, tvConsumeEleBeanCount, tvTips, tvTitle);
    }
    // The message comes from the id that caused the break, so it always names the first missing
    // view, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
