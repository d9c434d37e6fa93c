/*
 * Wraps the muti_network_s layout, whose root NestedScrollView is also its only bound view. bind
 * performs no child lookup. It casts the given view and keeps that same object as both rootView
 * and nsvNetwork, so the two fields can never diverge.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.sysavik.user.R;

import java.util.Objects;

public final class MutiNetworkSBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nsvNetwork;

  private MutiNetworkSBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsvNetwork) {
    this.rootView = rootView;
    this.nsvNetwork = nsvNetwork;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MutiNetworkSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutiNetworkSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.muti_network_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutiNetworkSBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A null view has already been rejected above. A view that is not a NestedScrollView throws
    // ClassCastException here.
    NestedScrollView nsvNetwork = (NestedScrollView) rootView;

    return new MutiNetworkSBinding((NestedScrollView) rootView, nsvNetwork);
  }
}
