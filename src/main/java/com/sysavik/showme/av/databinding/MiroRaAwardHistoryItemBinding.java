/*
 * Binds the award history item layout, whose only bound view is its root. bind therefore looks up
 * no children: it null-checks the given view and casts it. inflate creates the tree, optionally
 * attaches it to parent, and passes the root to bind.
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
 * The layout's root is itself the MiroRaAwardView, so award and getRoot() are the same
 * object.
 */
public final class MiroRaAwardHistoryItemBinding implements ViewBinding {
  @NonNull
  private final MiroRaAwardView rootView;

  @NonNull
  public final MiroRaAwardView award;

  private MiroRaAwardHistoryItemBinding(@NonNull MiroRaAwardView rootView,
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
  public static MiroRaAwardHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiroRaAwardHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout root itself, which is what bind
    // casts. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.magic_divine_award_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiroRaAwardHistoryItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MiroRaAwardView.
    MiroRaAwardView award = (MiroRaAwardView) rootView;

    return new MiroRaAwardHistoryItemBinding((MiroRaAwardView) rootView, award);
  }
}
