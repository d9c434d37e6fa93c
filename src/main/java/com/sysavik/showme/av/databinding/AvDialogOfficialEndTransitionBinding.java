/*
 * Wraps the root of the end-transition dialog layout and exposes four text views, a background
 * view and a bottom padding view as final fields, so callers reach them without repeated lookups.
 * Control runs one way: inflate builds the view tree from the layout resource and hands its root
 * to bind, or a caller passes an existing root straight to bind. bind resolves each child by id
 * and throws NullPointerException naming the first id it cannot find, so any instance it returns
 * holds all six views. The instance keeps no other state.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogOfficialEndTransitionBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to ConstraintLayout
   * to fill this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescribeOfficialStartTransition;

  @NonNull
  public final AppCompatTextView tvLiveOfficialStartTransition;

  @NonNull
  public final AppCompatTextView tvStayOfficialStartTransition;

  @NonNull
  public final AppCompatTextView tvTitleOfficialEndTransition;

  @NonNull
  public final View viewBackgroundOfficialEndTransition;

  @NonNull
  public final View viewBottomPadding;

  private AvDialogOfficialEndTransitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDescribeOfficialStartTransition,
      @NonNull AppCompatTextView tvLiveOfficialStartTransition,
      @NonNull AppCompatTextView tvStayOfficialStartTransition,
      @NonNull AppCompatTextView tvTitleOfficialEndTransition,
      @NonNull View viewBackgroundOfficialEndTransition, @NonNull View viewBottomPadding) {
    this.rootView = rootView;
    this.tvDescribeOfficialStartTransition = tvDescribeOfficialStartTransition;
    this.tvLiveOfficialStartTransition = tvLiveOfficialStartTransition;
    this.tvStayOfficialStartTransition = tvStayOfficialStartTransition;
    this.tvTitleOfficialEndTransition = tvTitleOfficialEndTransition;
    this.viewBackgroundOfficialEndTransition = viewBackgroundOfficialEndTransition;
    this.viewBottomPadding = viewBottomPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogOfficialEndTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogOfficialEndTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag here is always false because, with true, LayoutInflater returns the parent instead
    // of the layout root, and bind needs the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.av_dialog_official_end_transition, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogOfficialEndTransitionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the failing id, skipping the
    // constructor and falling through to the throw below.
    missingId: {
      id = R.id.tv_describe_official_start_transition;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup, so a root of the wrong kind fails on this first id.
      AppCompatTextView tvDescribeOfficialStartTransition = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeOfficialStartTransition == null) {
        break missingId;
      }

      id = R.id.tv_live_official_start_transition;
      AppCompatTextView tvLiveOfficialStartTransition = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOfficialStartTransition == null) {
        break missingId;
      }

      id = R.id.tv_stay_official_start_transition;
      AppCompatTextView tvStayOfficialStartTransition = ViewBindings.findChildViewById(rootView, id);
      if (tvStayOfficialStartTransition == null) {
        break missingId;
      }

      id = R.id.tv_title_official_end_transition;
      AppCompatTextView tvTitleOfficialEndTransition = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOfficialEndTransition == null) {
        break missingId;
      }

      id = R.id.view_background_official_end_transition;
      View viewBackgroundOfficialEndTransition = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundOfficialEndTransition == null) {
        break missingId;
      }

      id = R.id.view_bottom_padding;
      View viewBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPadding == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AvDialogOfficialEndTransitionBinding((ConstraintLayout) rootView,
          tvDescribeOfficialStartTransition, tvLiveOfficialStartTransition,
          tvStayOfficialStartTransition, tvTitleOfficialEndTransition,
          viewBackgroundOfficialEndTransition, viewBottomPadding);
    }
    // Turns the numeric id into its full resource name, of the form package:id/view_bottom_padding
    // when the last lookup fails, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
