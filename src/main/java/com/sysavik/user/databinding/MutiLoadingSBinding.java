/*
 * Wraps the muti_loading_s layout, whose root NestedScrollView is also its only bound view. bind
 * skips ID lookup entirely. It casts the supplied view and stores that same object as both
 * rootView and nsvLoading, so getRoot and nsvLoading always return one instance.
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

public final class MutiLoadingSBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nsvLoading;

  private MutiLoadingSBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsvLoading) {
    this.rootView = rootView;
    this.nsvLoading = nsvLoading;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MutiLoadingSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutiLoadingSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.muti_loading_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutiLoadingSBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The view must itself be a NestedScrollView; any other type throws ClassCastException here.
    NestedScrollView nsvLoading = (NestedScrollView) rootView;

    return new MutiLoadingSBinding((NestedScrollView) rootView, nsvLoading);
  }
}
