/*
 * Wraps the muti_error layout: a LinearLayout root, exposed both as the root and as
 * layoutMutiErrorRoot, with a TextView, an ImageView and another TextView found by id. The inflate
 * methods pass the new tree to bind. bind checks the children in order and either builds the
 * holder or throws for the first absent id. The shared root means that changes made through
 * layoutMutiErrorRoot affect getRoot's view as well.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;

public final class MutiErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btMultiError;

  @NonNull
  public final ImageView ivMultiError;

  @NonNull
  public final LinearLayout layoutMutiErrorRoot;

  @NonNull
  public final TextView tvMultiError;

  private MutiErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView btMultiError,
      @NonNull ImageView ivMultiError, @NonNull LinearLayout layoutMutiErrorRoot,
      @NonNull TextView tvMultiError) {
    this.rootView = rootView;
    this.btMultiError = btMultiError;
    this.ivMultiError = ivMultiError;
    this.layoutMutiErrorRoot = layoutMutiErrorRoot;
    this.tvMultiError = tvMultiError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MutiErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutiErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false so parent only shapes the root's layout params; the optional addView
    // does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.muti_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutiErrorBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is bt_multi_error, iv_multi_error, root cast, tv_multi_error, so if both
    // a child is missing and the root type is wrong, the outcome depends on this order.
    missingId: {
      id = R.id.bt_multi_error;
      TextView btMultiError = ViewBindings.findChildViewById(rootView, id);
      if (btMultiError == null) {
        break missingId;
      }

      id = R.id.iv_multi_error;
      ImageView ivMultiError = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiError == null) {
        break missingId;
      }

      // This cast of the root, not a lookup, fills layoutMutiErrorRoot, and it throws
      // ClassCastException for a non-LinearLayout root once the two earlier children were found.
      LinearLayout layoutMutiErrorRoot = (LinearLayout) rootView;

      id = R.id.tv_multi_error;
      TextView tvMultiError = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiError == null) {
        break missingId;
      }

      // The same LinearLayout goes in as both rootView and layoutMutiErrorRoot.
      return new MutiErrorBinding((LinearLayout) rootView, btMultiError, ivMultiError,
          layoutMutiErrorRoot, tvMultiError);
    }
    // id still holds the last value assigned before the break, which is the missing child, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
