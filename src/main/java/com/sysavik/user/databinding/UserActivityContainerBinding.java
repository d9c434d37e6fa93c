/*
 * Wraps the user_activity_container layout, whose root is a single FrameLayout, in a binding
 * object. Both inflate overloads inflate that layout, optionally add it to a parent, and pass it
 * to bind, which needs no child lookups.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.user.R;

public final class UserActivityContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLayoutUser;

  private UserActivityContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLayoutUser) {
    this.rootView = rootView;
    this.flLayoutUser = flLayoutUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityContainerBinding bind(@NonNull View rootView) {
    // Checked explicitly because bind does no lookup that would otherwise fail on a null root; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flLayoutUser is the root view itself, so both fields point at one FrameLayout, and a root of
    // any other class throws ClassCastException.
    FrameLayout flLayoutUser = (FrameLayout) rootView;

    return new UserActivityContainerBinding((FrameLayout) rootView, flLayoutUser);
  }
}
