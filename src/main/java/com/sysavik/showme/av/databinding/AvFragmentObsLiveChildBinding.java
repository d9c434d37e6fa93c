/*
 * Wraps the av_fragment_obs_live_child layout, whose root ConstraintLayout is the only bound view.
 * For that reason getRoot and clRoot return the same object. Both inflate overloads delegate to
 * bind, which does no id lookup and only casts the root.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sysavik.showme.av.R;

public final class AvFragmentObsLiveChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  private AvFragmentObsLiveChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentObsLiveChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentObsLiveChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_fragment_obs_live_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentObsLiveChildBinding bind(@NonNull View rootView) {
    // With no child lookups that would dereference rootView, this explicit check makes a null
    // argument fail immediately with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here; otherwise clRoot and
    // rootView hold the same reference.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    return new AvFragmentObsLiveChildBinding((ConstraintLayout) rootView, clRoot);
  }
}
