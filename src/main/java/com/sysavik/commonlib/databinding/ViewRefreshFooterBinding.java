/*
 * Binds the view_refresh_footer layout: a RelativeLayout root holding a V3LoadingView and a tip
 * TextView. inflate builds the views and hands the root to bind. bind looks up loadingView and
 * then tv_tip, and returns a binding with both or throws naming whichever id was not found first.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;

public final class ViewRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the camel-case id loadingView, the same id the header binding in this package looks
   * up.
   */
  @NonNull
  public final V3LoadingView loadingView;

  @NonNull
  public final TextView tvTip;

  private ViewRefreshFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull V3LoadingView loadingView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching is done separately below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshFooterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // If loadingView is missing, tv_tip is never checked. The message then names loadingView even
    // when both views are absent.
    missingId: {
      id = R.id.loadingView;
      V3LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ViewRefreshFooterBinding((RelativeLayout) rootView, loadingView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
