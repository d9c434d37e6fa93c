/*
 * Binds a ConstraintLayout row holding a CheckedTextView, an ImageView and a TextView, so callers
 * can set them without searching by id. The root and its children are fixed at construction. bind
 * is the single place they are resolved, and both inflate methods feed it the freshly inflated
 * root.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvItemShapeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Being a CheckedTextView, it keeps a checked state on top of its text.
   */
  @NonNull
  public final CheckedTextView ctvBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvType;

  private AvItemShapeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView ctvBg, @NonNull ImageView ivIcon, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ctvBg = ctvBg;
    this.ivIcon = ivIcon;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemShapeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemShapeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_item_shape_list, parent, false);
    if (attachToParent) {
      // Only reached when the flag is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemShapeListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is ctvBg, ivIcon, tvType. The first null breaks out, so each call reports at
    // most one missing id even when several are absent.
    missingId: {
      id = R.id.ctvBg;
      CheckedTextView ctvBg = ViewBindings.findChildViewById(rootView, id);
      if (ctvBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast happens last, after all three children are known to exist.
      return new AvItemShapeListBinding((ConstraintLayout) rootView, ctvBg, ivIcon, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
