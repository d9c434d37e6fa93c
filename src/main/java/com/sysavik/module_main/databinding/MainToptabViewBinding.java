/*
 * Binds a top-tab layout with a ConstraintLayout root, a corner ImageView and a title TextView.
 * inflate inflates the layout without attaching it, adds the root to parent only when asked, and
 * passes it to bind. bind finds the two children and throws, naming the first one that is missing.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_main.R;

public final class MainToptabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView corner;

  @NonNull
  public final TextView title;

  private MainToptabViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView corner,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.corner = corner;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToptabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainToptabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_toptab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainToptabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // corner is checked first, so if both children are missing only corner is reported.
      id = R.id.corner;
      ImageView corner = ViewBindings.findChildViewById(rootView, id);
      if (corner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children were found, so every field of the result is non-null; the root must be a
      // ConstraintLayout or the cast throws.
      return new MainToptabViewBinding((ConstraintLayout) rootView, corner, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
