/*
 * Wraps the muti_empty layout: a LinearLayout root, exposed both as the root and as
 * layoutMutiEmptyRoot, plus a TextView, an ImageView and another TextView found by id. bind
 * assigns id before each lookup, so any lookup that fails can be named in the thrown
 * NullPointerException. The root-type cast sits between the lookups, so the exception that
 * surfaces depends on which check fails first.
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

public final class MutiEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so click handling and text are set through TextView calls even though the
   * field name begins with bt.
   */
  @NonNull
  public final TextView btMultiEmpty;

  @NonNull
  public final ImageView ivMultiEmpty;

  @NonNull
  public final LinearLayout layoutMutiEmptyRoot;

  @NonNull
  public final TextView tvMultiEmpty;

  private MutiEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView btMultiEmpty,
      @NonNull ImageView ivMultiEmpty, @NonNull LinearLayout layoutMutiEmptyRoot,
      @NonNull TextView tvMultiEmpty) {
    this.rootView = rootView;
    this.btMultiEmpty = btMultiEmpty;
    this.ivMultiEmpty = ivMultiEmpty;
    this.layoutMutiEmptyRoot = layoutMutiEmptyRoot;
    this.tvMultiEmpty = tvMultiEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MutiEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutiEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, letting parent supply only layout params, then attached by
    // addView when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.muti_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutiEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order bt_multi_empty, iv_multi_empty, root cast, tv_multi_empty, and the
    // first failure wins.
    missingId: {
      id = R.id.bt_multi_empty;
      TextView btMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btMultiEmpty == null) {
        break missingId;
      }

      id = R.id.iv_multi_empty;
      ImageView ivMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiEmpty == null) {
        break missingId;
      }

      // layoutMutiEmptyRoot is the root view itself, not a child; if bt_multi_empty and
      // iv_multi_empty exist but the root is not a LinearLayout, this throws ClassCastException
      // before tv_multi_empty is checked.
      LinearLayout layoutMutiEmptyRoot = (LinearLayout) rootView;

      id = R.id.tv_multi_empty;
      TextView tvMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiEmpty == null) {
        break missingId;
      }

      // rootView and layoutMutiEmptyRoot are passed the same object, so both fields of the holder
      // point at one LinearLayout.
      return new MutiEmptyBinding((LinearLayout) rootView, btMultiEmpty, ivMultiEmpty,
          layoutMutiEmptyRoot, tvMultiEmpty);
    }
    // Only reached through a break, with id holding the child that was absent, which is turned
    // into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
