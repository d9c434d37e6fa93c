/*
 * Binds the second award item layout, whose root view is the award view itself, so there are no
 * child lookups. inflate creates the tree and optionally adds it to parent, then bind null-checks
 * and casts the root. Both fields end up referring to one instance.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_av.mirora.view.MiroRaAwardView;
import com.sysavik.showme.av.R;

/**
 * Root of R.layout.magic_divine_award_item2 is the MiroRaAwardView itself, so award and
 * getRoot() are one object.
 */
public final class MiroRaAwardItem2Binding implements ViewBinding {
  @NonNull
  private final MiroRaAwardView rootView;

  @NonNull
  public final MiroRaAwardView award;

  private MiroRaAwardItem2Binding(@NonNull MiroRaAwardView rootView,
      @NonNull MiroRaAwardView award) {
    this.rootView = rootView;
    this.award = award;
  }

  @Override
  @NonNull
  public MiroRaAwardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiroRaAwardItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiroRaAwardItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false, so the returned view is the layout root that bind expects. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.magic_divine_award_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiroRaAwardItem2Binding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    MiroRaAwardView award = (MiroRaAwardView) rootView;

    return new MiroRaAwardItem2Binding((MiroRaAwardView) rootView, award);
  }
}
