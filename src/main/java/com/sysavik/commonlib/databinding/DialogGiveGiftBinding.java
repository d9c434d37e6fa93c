/*
 * Binds the dialog_give_gift layout: a FrameLayout root holding a close ImageView and a
 * CustomWebView. The inflate overloads build the tree and pass it to bind, which resolves iv_close
 * then webView and constructs the binding only if both are present.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.CustomWebView;

public final class DialogGiveGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as CustomWebView; if the view under id webView is another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CustomWebView webView;

  private DialogGiveGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_give_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        // A missing iv_close stops lookup here, so webView is not checked and the message names
        // iv_close.
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogGiveGiftBinding((FrameLayout) rootView, ivClose, webView);
    }
    // Reached only via break; id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
