/*
 * Turns the av_item_lantaren_hugupmic_user layout into a holder of its seven child views. The
 * inflate overloads create the tree and delegate to bind. bind looks up each child by id, checks
 * that it is present, and passes all of them with the root into the constructor. bind can also
 * wrap a tree inflated elsewhere. Any id missing from the layout makes bind throw instead of
 * returning a partly filled holder.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CircleImageView;
import com.sysavik.showme.av.R;

/**
 * Holds the views of one av_item_lantaren_hugupmic_user layout, seven required children under a
 * ConstraintLayout root.
 */
public final class AvItemLantarenHugupmicUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView consume;

  @NonNull
  public final TextView levelArea;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView role;

  @NonNull
  public final LinearLayout roleArea;

  @NonNull
  public final TextView seatNumber;

  private AvItemLantarenHugupmicUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView consume, @NonNull TextView levelArea,
      @NonNull TextView nickname, @NonNull ImageView role, @NonNull LinearLayout roleArea,
      @NonNull TextView seatNumber) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.consume = consume;
    this.levelArea = levelArea;
    this.nickname = nickname;
    this.role = role;
    this.roleArea = roleArea;
    this.seatNumber = seatNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemLantarenHugupmicUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemLantarenHugupmicUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent shape the root's layout params without
    // adding it. The addView that follows then attaches it exactly once, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.av_item_lantaren_hugupmic_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemLantarenHugupmicUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      // The generic lookup result is cast to CircleImageView on assignment. The view with this id
      // must therefore be that class or a subclass, or a ClassCastException is thrown here.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.consume;
      TextView consume = ViewBindings.findChildViewById(rootView, id);
      if (consume == null) {
        break missingId;
      }

      id = R.id.level_area;
      TextView levelArea = ViewBindings.findChildViewById(rootView, id);
      if (levelArea == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.role;
      ImageView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.role_area;
      LinearLayout roleArea = ViewBindings.findChildViewById(rootView, id);
      if (roleArea == null) {
        break missingId;
      }

      id = R.id.seat_number;
      TextView seatNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatNumber == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views, so every field the
      // constructor stores satisfies its @NonNull mark. The cast also requires a ConstraintLayout
      // root.
      return new AvItemLantarenHugupmicUserBinding((ConstraintLayout) rootView, avatar, consume,
          levelArea, nickname, role, roleArea, seatNumber);
    }
    // id still holds the last lookup tried, which is the one that failed. For example, with role
    // absent it is R.id.role, and getResourceName turns it into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
