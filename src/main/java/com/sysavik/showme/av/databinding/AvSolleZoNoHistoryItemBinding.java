/*
 * Wraps the av_magic_crystal_no_history_item layout, whose root is a single TextView with no child
 * views to look up. inflate creates it detached, optionally adds it to a parent, then bind casts
 * it.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.showme.av.R;

public final class AvSolleZoNoHistoryItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AvSolleZoNoHistoryItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvSolleZoNoHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvSolleZoNoHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.av_magic_crystal_no_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvSolleZoNoHistoryItemBinding bind(@NonNull View rootView) {
    // No id lookup exists here, so the only checks are this null test and the cast below, which
    // throws ClassCastException for a non-TextView root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AvSolleZoNoHistoryItemBinding((TextView) rootView);
  }
}
