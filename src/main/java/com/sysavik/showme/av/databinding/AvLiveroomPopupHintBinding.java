/*
 * Binds a two-button hint popup: a title plus cancel and commit texts with their background views
 * in a button row, under a ConstraintLayout root. inflate creates the layout detached, adds it to
 * the parent only when asked, and passes it to bind. bind finds six views by id, reuses the root
 * as clContainer, and builds the binding. It follows the same ids and lookup order as the
 * text-entry popup without its input views, so a missing shared view is reported by the same name
 * in both.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvLiveroomPopupHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bgCancel;

  @NonNull
  public final BackgroundView bgCommit;

  /**
   * The root itself, not a looked-up child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private AvLiveroomPopupHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bgCancel, @NonNull BackgroundView bgCommit,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout llBtnContainer,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgCancel = bgCancel;
    this.bgCommit = bgCommit;
    this.clContainer = clContainer;
    this.llBtnContainer = llBtnContainer;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupHintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from the XML; whoever later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached so that root is the layout's own view; a non-null parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.av_liveroom_popup_hint, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupHintBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is set before every search, so after a break it names the first view in this order that
    // was not found.
    missingId: {
      id = R.id.bg_cancel;
      BackgroundView bgCancel = ViewBindings.findChildViewById(rootView, id);
      if (bgCancel == null) {
        break missingId;
      }

      id = R.id.bg_commit;
      BackgroundView bgCommit = ViewBindings.findChildViewById(rootView, id);
      if (bgCommit == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException, but only once
      // both background lookups have succeeded.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AvLiveroomPopupHintBinding((ConstraintLayout) rootView, bgCancel, bgCommit,
          clContainer, llBtnContainer, tvCancel, tvCommit, tvTitle);
    }
    // For example, if tv_title is the only absent view, every earlier lookup succeeds and the
    // message ends in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
