/*
 * Holds typed references to the views of the view_webview layout: a FrameLayout root, a
 * ProgressBar and a FrameLayout with id webView_root. inflate builds the tree detached and
 * optionally adds it to parent. bind then resolves the two children by id, throwing with the
 * resource name of the first one absent. flyWebview is the root itself, so only two lookups can
 * fail.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;

public final class ViewWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flyWebview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout webViewRoot;

  private ViewWebviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flyWebview,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout webViewRoot) {
    this.rootView = rootView;
    this.flyWebview = flyWebview;
    this.progressBar = progressBar;
    this.webViewRoot = webViewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root rather than parent; attaching happens
    // through addView when requested.
    View root = inflater.inflate(R.layout.view_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    missingId: {
      // Taken by cast, not looked up. It is the same object that getRoot() returns, and a root
      // that is not a FrameLayout fails here with ClassCastException.
      FrameLayout flyWebview = (FrameLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView_root;
      FrameLayout webViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (webViewRoot == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as flyWebview.
      return new ViewWebviewBinding((FrameLayout) rootView, flyWebview, progressBar, webViewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
