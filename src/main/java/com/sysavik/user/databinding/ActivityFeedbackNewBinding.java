/*
 * Binds the feedback screen's layout to typed view references. Either inflate method builds the
 * view tree from the layout resource and passes its root to bind, which looks up the background
 * view, the list and the web view by ID and throws as soon as one is absent. Callers then reach
 * the root through getRoot and the children through the final fields, which are set once in the
 * constructor.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.user.R;

public final class ActivityFeedbackNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bvFeedback;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomWebView webDetail;

  private ActivityFeedbackNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bvFeedback, @NonNull RecyclerView rv,
      @NonNull CustomWebView webDetail) {
    this.rootView = rootView;
    this.bvFeedback = bvFeedback;
    this.rv = rv;
    this.webDetail = webDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done afterwards by addView, so a
    // parent still lends its layout params even when attachToParent is false. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found; the order of lookups only decides which missing ID is reported first.
    missingId: {
      id = R.id.bv_feedback;
      BackgroundView bvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (bvFeedback == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.web_detail;
      CustomWebView webDetail = ViewBindings.findChildViewById(rootView, id);
      if (webDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityFeedbackNewBinding((ConstraintLayout) rootView, bvFeedback, rv, webDetail);
    }
    // If both rv and web_detail are absent, the block breaks at rv, so the message names rv and
    // web_detail is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
