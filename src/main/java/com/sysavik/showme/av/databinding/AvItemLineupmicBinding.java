/*
 * Binds the av_item_lineupmic layout to typed final fields: an avatar image, a cancel_lineup view,
 * three text views and the root ConstraintLayout. Both inflate overloads build the view tree and
 * pass it to bind, and bind also accepts a view inflated elsewhere. bind looks up each child once,
 * so later reads never search the tree, and a layout that lacks any id fails at bind time rather
 * than on first use.
 */
package com.sysavik.showme.av.databinding;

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

import com.sysavik.showme.av.R;

public final class AvItemLineupmicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View cancelLineup;

  @NonNull
  public final TextView hugUpmic;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView number;

  private AvItemLineupmicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View cancelLineup, @NonNull TextView hugUpmic, @NonNull ConstraintLayout itemContainer,
      @NonNull TextView nickName, @NonNull TextView number) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancelLineup = cancelLineup;
    this.hugUpmic = hugUpmic;
    this.itemContainer = itemContainer;
    this.nickName = nickName;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemLineupmicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemLineupmicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params. Attaching is done by hand below,
    // so parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.av_item_lineupmic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemLineupmicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel_lineup;
      View cancelLineup = ViewBindings.findChildViewById(rootView, id);
      if (cancelLineup == null) {
        break missingId;
      }

      id = R.id.hug_upmic;
      TextView hugUpmic = ViewBindings.findChildViewById(rootView, id);
      if (hugUpmic == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
      // before nickName and number are checked.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      return new AvItemLineupmicBinding((ConstraintLayout) rootView, avatar, cancelLineup, hugUpmic,
          itemContainer, nickName, number);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing view in lookup order. For example, if avatar exists but cancel_lineup does not,
    // cancel_lineup is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
