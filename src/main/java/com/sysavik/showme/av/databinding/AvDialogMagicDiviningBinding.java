/*
 * Wraps a layout with a ConstraintLayout root and three ImageViews, so callers reach those views
 * through fields instead of repeated lookups. Both inflate overloads end in bind, which resolves
 * every view once and passes them to the private constructor. After that the fields never change
 * and are all non-null. A missing view makes bind throw rather than return a partial binding.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogMagicDiviningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDivining;

  @NonNull
  public final ImageView ivDiviningBg;

  private AvDialogMagicDiviningBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivDivining, @NonNull ImageView ivDiviningBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDivining = ivDivining;
    this.ivDiviningBg = ivDiviningBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogMagicDiviningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogMagicDiviningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the root's layout params, and
    // addView then attaches it, so bind receives the inflated root rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.av_dialog_magic_divining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogMagicDiviningBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out while id still holds the view it was seeking. If ivBg is found
    // but ivDivining is not, id stays R.id.ivDivining, ivDiviningBg is never searched, and the
    // message names ivDivining.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivDivining;
      ImageView ivDivining = ViewBindings.findChildViewById(rootView, id);
      if (ivDivining == null) {
        break missingId;
      }

      id = R.id.ivDiviningBg;
      ImageView ivDiviningBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDiviningBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AvDialogMagicDiviningBinding((ConstraintLayout) rootView, ivBg, ivDivining,
          ivDiviningBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
