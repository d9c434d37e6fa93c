/*
 * Inflates or wraps the layout_label view tree, whose root is itself a TextView, and exposes that
 * same view as tvLabel. No lookup by ID takes place, so bind only checks for null and casts.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.commonlib.R;

public final class LayoutLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private LayoutLabelBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is explicit and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.layout_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a clear message instead of passing a
    // null into the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvLabel is the root itself rather than a child, so tvLabel and getRoot always return the
    // same object; a non-TextView root throws ClassCastException here.
    TextView tvLabel = (TextView) rootView;

    return new LayoutLabelBinding((TextView) rootView, tvLabel);
  }
}
