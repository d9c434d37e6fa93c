/*
 * Binds the layout user_item_dress_up_expired_footer, which exposes no child references, so the
 * binding holds only its ConstraintLayout root.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sysavik.user.R;

public final class UserItemSyviNexExpiredFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UserItemSyviNexExpiredFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSyviNexExpiredFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSyviNexExpiredFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.user_item_dress_up_expired_footer, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSyviNexExpiredFooterBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new UserItemSyviNexExpiredFooterBinding((ConstraintLayout) rootView);
  }
}
