/*
 * Builds or wraps the flipper item layout and exposes its background view, two image views and
 * text view as final fields. Inflation always goes through bind, which checks each child id in
 * turn and throws on the first one it cannot find. A binding therefore exists only when all four
 * children are present under a ConstraintLayout root.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

public final class LayoutFlipperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bvRoot;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconArrow;

  @NonNull
  public final AppCompatTextView tvContent;

  private LayoutFlipperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bvRoot, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivIconArrow, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.bvRoot = bvRoot;
    this.ivIcon = ivIcon;
    this.ivIconArrow = ivIconArrow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlipperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes are not applied to any parent, so
    // whoever adds the view later must set its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlipperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root; with true the inflater would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_flipper_item, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlipperItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you wouldn't otherwise write.
    int id;
    // bv_root is checked first, so if it is missing the exception names it regardless of the other
    // three ids.
    missingId: {
      id = R.id.bv_root;
      BackgroundView bvRoot = ViewBindings.findChildViewById(rootView, id);
      if (bvRoot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_arrow;
      AppCompatImageView ivIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIconArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutFlipperItemBinding((ConstraintLayout) rootView, bvRoot, ivIcon, ivIconArrow,
          tvContent);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
