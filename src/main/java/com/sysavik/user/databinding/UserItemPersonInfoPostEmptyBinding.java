/*
 * Binds the user_item_person_info_post_empty layout, an image view and a text view under a
 * ConstraintLayout root, to typed fields. Inflation hands the root to bind, which finds
 * empty_image and then empty_text. It builds the binding only when both exist and otherwise throws
 * naming the first missing ID.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserItemPersonInfoPostEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers can set generic properties such as visibility but need a cast
   * for anything specific to its real class.
   */
  @NonNull
  public final View emptyImage;

  @NonNull
  public final TextView emptyText;

  private UserItemPersonInfoPostEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyImage, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPersonInfoPostEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPersonInfoPostEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_person_info_post_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPersonInfoPostEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id set to the ID just tried. If empty_image is missing, the message
    // names it and empty_text is never searched.
    missingId: {
      id = R.id.empty_image;
      View emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; it runs only
      // after both children are found.
      return new UserItemPersonInfoPostEmptyBinding((ConstraintLayout) rootView, emptyImage,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
