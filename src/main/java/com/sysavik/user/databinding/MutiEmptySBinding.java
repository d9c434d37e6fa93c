/*
 * Wraps the muti_empty_s layout, whose root NestedScrollView is also its only bound view. bind
 * does no ID lookup. It casts the given view and stores that same object twice, as rootView and as
 * nsvEmpty, so both always refer to one instance.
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

public final class MutiEmptySBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nsvEmpty;

  private MutiEmptySBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsvEmpty) {
    this.rootView = rootView;
    this.nsvEmpty = nsvEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MutiEmptySBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutiEmptySBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.muti_empty_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutiEmptySBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView", before the
    // cast is attempted.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type throws ClassCastException here. There is no missing-ID message,
    // because nothing is looked up by ID.
    NestedScrollView nsvEmpty = (NestedScrollView) rootView;

    return new MutiEmptySBinding((NestedScrollView) rootView, nsvEmpty);
  }
}
