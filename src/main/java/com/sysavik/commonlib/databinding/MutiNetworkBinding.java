/*
 * Holds typed references to the views of the muti_network layout. The inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up each required child by id
 * and builds the binding, so every public field is set once and is never null. getRoot returns the
 * same root that bind received.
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

public final class MutiNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btMultiNetwork;

  @NonNull
  public final ImageView ivMultiNetwork;

  /**
   * This is the same object as the root view. bind casts rootView to fill it rather than searching
   * for it, because findChildViewById only looks below the root's children and would never match
   * the root's own id.
   */
  @NonNull
  public final LinearLayout layoutMutiNetworkRoot;

  @NonNull
  public final TextView tvMultiNetwork;

  private MutiNetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView btMultiNetwork,
      @NonNull ImageView ivMultiNetwork, @NonNull LinearLayout layoutMutiNetworkRoot,
      @NonNull TextView tvMultiNetwork) {
    this.rootView = rootView;
    this.btMultiNetwork = btMultiNetwork;
    this.ivMultiNetwork = ivMultiNetwork;
    this.layoutMutiNetworkRoot = layoutMutiNetworkRoot;
    this.tvMultiNetwork = tvMultiNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MutiNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutiNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent
    // without adding the view yet. The adding is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.muti_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutiNetworkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the error path. Lookups run in field order,
    // so if several views are absent only the first missing id is reported.
    missingId: {
      id = R.id.bt_multi_network;
      TextView btMultiNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btMultiNetwork == null) {
        break missingId;
      }

      id = R.id.iv_multi_network;
      ImageView ivMultiNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiNetwork == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      LinearLayout layoutMutiNetworkRoot = (LinearLayout) rootView;

      id = R.id.tv_multi_network;
      TextView tvMultiNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiNetwork == null) {
        break missingId;
      }

      return new MutiNetworkBinding((LinearLayout) rootView, btMultiNetwork, ivMultiNetwork,
          layoutMutiNetworkRoot, tvMultiNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
