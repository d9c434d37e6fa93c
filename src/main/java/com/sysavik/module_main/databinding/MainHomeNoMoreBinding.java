/*
 * Wraps the main_home_no_more layout, a ConstraintLayout root with a single TextView named tvTips.
 * Because only one child has to be found, bind checks tvTips directly instead of using a labeled
 * block. If tvTips is absent, bind throws a NullPointerException carrying that id's resource name.
 * inflate builds the layout and delegates to bind.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_main.R;

public final class MainHomeNoMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTips;

  private MainHomeNoMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the root, which bind casts. Adding the
    // root to parent is a separate step and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_home_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeNoMoreBinding bind(@NonNull View rootView) {
    // The id is named directly because it is the only lookup, so there is no running id variable
    // to track for the error message.
    TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tvTips);
    if (tvTips == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvTips);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to ConstraintLayout comes after the child check. A root of another type that still
    // contains tvTips fails here with a ClassCastException.
    return new MainHomeNoMoreBinding((ConstraintLayout) rootView, tvTips);
  }
}
