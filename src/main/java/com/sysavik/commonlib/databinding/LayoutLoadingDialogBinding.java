/*
 * Inflates or wraps the layout_loading_dialog view tree and holds its root ConstraintLayout, a
 * TextView found by loading_tips and a V3LoadingView found by loading_view. inflate builds the
 * tree and passes it to bind. bind resolves both children in order and throws on the first one it
 * cannot find, so a holder exists only when both are present.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;

public final class LayoutLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingTips;

  @NonNull
  public final V3LoadingView loadingView;

  private LayoutLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingTips, @NonNull V3LoadingView loadingView) {
    this.rootView = rootView;
    this.loadingTips = loadingTips;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDialogBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the message below names the one that failed.
    int id;
    missingId: {
      // loading_tips is checked before loading_view, so if both are absent the message names
      // loading_tips.
      id = R.id.loading_tips;
      TextView loadingTips = ViewBindings.findChildViewById(rootView, id);
      if (loadingTips == null) {
        break missingId;
      }

      id = R.id.loading_view;
      V3LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after both children were found.
      return new LayoutLoadingDialogBinding((ConstraintLayout) rootView, loadingTips, loadingView);
    }
    // getResourceName gives the full resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
