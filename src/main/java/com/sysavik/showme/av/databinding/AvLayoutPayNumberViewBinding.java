/*
 * Binds a small ConstraintLayout that pairs an icon with a number text view. Both inflate
 * overloads end in bind on the layout's own root. bind requires the icon and then the text, and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.sysavik.showme.av.databinding;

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

import com.sysavik.showme.av.R;

public final class AvLayoutPayNumberViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avIconPayLayout;

  @NonNull
  public final AppCompatTextView tvNumberPayLayout;

  private AvLayoutPayNumberViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avIconPayLayout, @NonNull AppCompatTextView tvNumberPayLayout) {
    this.rootView = rootView;
    this.avIconPayLayout = avIconPayLayout;
    this.tvNumberPayLayout = tvNumberPayLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLayoutPayNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller has to add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLayoutPayNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than parent, which is
    // the view that bind needs. Attaching is then done explicitly when requested.
    View root = inflater.inflate(R.layout.av_layout_pay_number_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLayoutPayNumberViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so if both children are missing the message names only the icon
      // id.
      id = R.id.av_icon_pay_layout;
      AppCompatImageView avIconPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (avIconPayLayout == null) {
        break missingId;
      }

      id = R.id.tv_number_pay_layout;
      AppCompatTextView tvNumberPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPayLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new AvLayoutPayNumberViewBinding((ConstraintLayout) rootView, avIconPayLayout,
          tvNumberPayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
