/*
 * Wraps the communicate_fragment_session_list layout: a ConstraintLayout root holding a title, a
 * RecyclerView named list, and an empty-state ImageView, TextView and Group. inflate creates the
 * tree and calls bind. bind resolves the five children by id in a fixed order and throws with the
 * first missing id's resource name if any lookup fails. Callers then reach the views through the
 * final fields, and getRoot returns the root.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;

public final class CommunicateFragmentSessionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper, not a visible widget. Its visibility applies to the views
   * it references, so one field can show or hide a whole set of views.
   */
  @NonNull
  public final Group emptyArea;

  @NonNull
  public final ImageView ivMultiEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvMultiEmpty;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommunicateFragmentSessionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group emptyArea, @NonNull ImageView ivMultiEmpty, @NonNull RecyclerView list,
      @NonNull TextView tvMultiEmpty, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.emptyArea = emptyArea;
    this.ivMultiEmpty = ivMultiEmpty;
    this.list = list;
    this.tvMultiEmpty = tvMultiEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateFragmentSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateFragmentSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only receives the parent for layout parameters. Adding the view is left to the
    // branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.communicate_fragment_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateFragmentSessionListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so on a break the exception reports exactly the view that
    // was not found.
    missingId: {
      id = R.id.empty_area;
      Group emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.iv_multi_empty;
      ImageView ivMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiEmpty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_multi_empty;
      TextView tvMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findChildViewById is generic, and the result takes the declared type of the variable. If
      // tv_title exists but is not an AppCompatTextView, this assignment throws ClassCastException
      // rather than failing the null check.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a ConstraintLayout fails
      // only once all children have been found.
      return new CommunicateFragmentSessionListBinding((ConstraintLayout) rootView, emptyArea,
          ivMultiEmpty, list, tvMultiEmpty, tvTitle);
    }
    // The exception type is NullPointerException even though the cause is a missing view. Callers
    // that catch it should expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
