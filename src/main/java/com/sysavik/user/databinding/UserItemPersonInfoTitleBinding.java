/*
 * Binds the user_item_person_info_title layout, whose ConstraintLayout root also serves as the
 * headCard field, with one title TextView beneath it. bind casts the root for headCard before any
 * lookup, then finds title and throws with its resource name when it is absent. getRoot and
 * headCard therefore return the same object.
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

public final class UserItemPersonInfoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so a change made through headCard, such as padding or background,
   * changes the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout headCard;

  @NonNull
  public final TextView title;

  private UserItemPersonInfoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.headCard = headCard;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPersonInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPersonInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_person_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPersonInfoTitleBinding bind(@NonNull View rootView) {
    // The root layout itself is the head card.
    ConstraintLayout headCard = (ConstraintLayout) rootView;

    // Because the cast above runs first, a root of the wrong type fails with ClassCastException
    // before title is looked up.
    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new UserItemPersonInfoTitleBinding((ConstraintLayout) rootView, headCard, title);
  }
}
