/*
 * Binds the views of a text-entry popup into final fields: a title, two hints, an edit field
 * inside its container, and cancel and commit texts, each with its own background view. Either
 * inflate overload creates the layout without attaching it, adds it to a parent only when asked,
 * and hands the new root to bind. bind resolves each view by id and returns the filled binding.
 * The root must be a ConstraintLayout, because clContainer is not looked up but is the root
 * itself, so getRoot and clContainer return the same object.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvLiveroomPopupAddApproachBroadcastTextsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bgCancel;

  @NonNull
  public final BackgroundView bgCommit;

  /**
   * Same object as the root, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EditText inputEditTextView;

  @NonNull
  public final ConstraintLayout inputViewContainer;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvHintOne;

  @NonNull
  public final TextView tvHintTwo;

  @NonNull
  public final TextView tvTitle;

  private AvLiveroomPopupAddApproachBroadcastTextsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bgCancel, @NonNull BackgroundView bgCommit,
      @NonNull ConstraintLayout clContainer, @NonNull EditText inputEditTextView,
      @NonNull ConstraintLayout inputViewContainer, @NonNull LinearLayout llBtnContainer,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvHintOne,
      @NonNull TextView tvHintTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgCancel = bgCancel;
    this.bgCommit = bgCommit;
    this.clContainer = clContainer;
    this.inputEditTextView = inputEditTextView;
    this.inputViewContainer = inputViewContainer;
    this.llBtnContainer = llBtnContainer;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvHintOne = tvHintOne;
    this.tvHintTwo = tvHintTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupAddApproachBroadcastTextsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no layout params, so whoever later
    // adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupAddApproachBroadcastTextsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a non-null parent with attachToRoot false still lets it supply the root's
    // LayoutParams. Attaching is done by hand below so that root stays the inflated view rather
    // than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.av_liveroom_popup_add_approach_broadcast_texts, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, since nothing
      // earlier checks parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupAddApproachBroadcastTextsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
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

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException. It runs only
      // after both background views were found, so a wrong root that also lacks bg_cancel reports
      // the missing id instead.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Each lookup must find a view of the declared class; a view of another class fails with
      // ClassCastException on assignment rather than with the missing-id message.
      id = R.id.input_edit_text_view;
      EditText inputEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTextView == null) {
        break missingId;
      }

      id = R.id.input_view_container;
      ConstraintLayout inputViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputViewContainer == null) {
        break missingId;
      }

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

      id = R.id.tv_hint_one;
      TextView tvHintOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHintOne == null) {
        break missingId;
      }

      id = R.id.tv_hint_two;
      TextView tvHintTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats the one made for clContainer and cannot fail once that one has passed.
      return new AvLiveroomPopupAddApproachBroadcastTextsBinding((ConstraintLayout) rootView, bgCancel,
          bgCommit, clContainer, inputEditTextView, inputViewContainer, llBtnContainer, tvCancel,
          tvCommit, tvHintOne, tvHintTwo, tvTitle);
    }
    // For example, if everything up to tv_commit is found but tv_hint_one is absent, id still
    // holds R.id.tv_hint_one and the message ends in ":id/tv_hint_one".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
