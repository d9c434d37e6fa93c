/*
 * Binds the views of the av_item_poke_gift layout into typed final fields, so callers look each
 * one up only once. Both inflate overloads end in bind, which finds four child views by id. It
 * stops at the first one that is absent and throws with that id's resource name; otherwise it
 * builds the binding. The root must be a ConstraintLayout, and it also serves as clContainer.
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

public final class AvItemPokeGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root instead of searching for it, so changes made
   * through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivEleStatus;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvGiftMoney;

  @NonNull
  public final TextView tvGiftName;

  private AvItemPokeGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivEleStatus,
      @NonNull ImageView ivGiftIcon, @NonNull TextView tvGiftMoney, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivEleStatus = ivEleStatus;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftMoney = tvGiftMoney;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemPokeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and its layout params are
    // not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemPokeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: the parent, when given, only supplies layout params, and
    // addView below does the attaching, so bind gets the inflated root rather than the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.av_item_poke_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemPokeGiftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_ele_status;
      ImageView ivEleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEleStatus == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_money;
      TextView tvGiftMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMoney == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      return new AvItemPokeGiftBinding((ConstraintLayout) rootView, clContainer, ivEleStatus,
          ivGiftIcon, tvGiftMoney, tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
