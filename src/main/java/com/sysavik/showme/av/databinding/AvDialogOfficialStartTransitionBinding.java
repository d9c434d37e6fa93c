/*
 * Binds the start-transition dialog layout: a ConstraintLayout root holding three text views and a
 * background view, kept as final fields. inflate creates the view tree from the layout resource
 * and passes its root to bind, which looks up each of the four children by id. If any is absent
 * bind throws NullPointerException with that view's resource name, so construction only succeeds
 * when all four exist. Nothing here changes after construction.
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

public final class AvDialogOfficialStartTransitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescribeOfficialStartTransition;

  @NonNull
  public final AppCompatTextView tvSecondOfficialStartTransition;

  @NonNull
  public final AppCompatTextView tvTitleOfficialStartTransition;

  @NonNull
  public final View viewBackgroundOfficialStartTransition;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup returned a view.
   */
  private AvDialogOfficialStartTransitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDescribeOfficialStartTransition,
      @NonNull AppCompatTextView tvSecondOfficialStartTransition,
      @NonNull AppCompatTextView tvTitleOfficialStartTransition,
      @NonNull View viewBackgroundOfficialStartTransition) {
    this.rootView = rootView;
    this.tvDescribeOfficialStartTransition = tvDescribeOfficialStartTransition;
    this.tvSecondOfficialStartTransition = tvSecondOfficialStartTransition;
    this.tvTitleOfficialStartTransition = tvTitleOfficialStartTransition;
    this.viewBackgroundOfficialStartTransition = viewBackgroundOfficialStartTransition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogOfficialStartTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogOfficialStartTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root, which bind needs; attaching to the
    // parent happens below instead.
    View root = inflater.inflate(R.layout.av_dialog_official_start_transition, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogOfficialStartTransitionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup searches only the children of rootView; if rootView is not a ViewGroup the
      // first lookup already yields null and the error names this id.
      id = R.id.tv_describe_official_start_transition;
      AppCompatTextView tvDescribeOfficialStartTransition = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeOfficialStartTransition == null) {
        break missingId;
      }

      id = R.id.tv_second_official_start_transition;
      AppCompatTextView tvSecondOfficialStartTransition = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOfficialStartTransition == null) {
        break missingId;
      }

      id = R.id.tv_title_official_start_transition;
      AppCompatTextView tvTitleOfficialStartTransition = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOfficialStartTransition == null) {
        break missingId;
      }

      id = R.id.view_background_official_start_transition;
      View viewBackgroundOfficialStartTransition = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundOfficialStartTransition == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all four lookups succeeded.
      return new AvDialogOfficialStartTransitionBinding((ConstraintLayout) rootView,
          tvDescribeOfficialStartTransition, tvSecondOfficialStartTransition,
          tvTitleOfficialStartTransition, viewBackgroundOfficialStartTransition);
    }
    // Reached only through a break, with id holding the failing lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
