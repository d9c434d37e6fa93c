/*
 * Holds typed references to the gift icon ImageView and the gift name TextView inside
 * item_week_star_intro_viewer_gift, whose root is a ConstraintLayout. Both inflate overloads build
 * the tree and pass it to bind. bind finds the two children by ID and is the only caller of the
 * private constructor, so both fields are non-null in any instance.
 */
package com.sysavik.lib_showme.databinding;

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

import com.sysavik.lib_showme.R;

public final class ItemWeekStarIntroViewerGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGiftIcon;

  @NonNull
  public final TextView tvGiftName;

  private ItemWeekStarIntroViewerGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGiftIcon, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.imgGiftIcon = imgGiftIcon;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekStarIntroViewerGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekStarIntroViewerGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so root stays the layout's own
    // root view in both cases. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_week_star_intro_viewer_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekStarIntroViewerGiftBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_gift_icon;
      ImageView imgGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root. Any other root class throws
      // ClassCastException, even after both lookups have succeeded.
      return new ItemWeekStarIntroViewerGiftBinding((ConstraintLayout) rootView, imgGiftIcon,
          tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
