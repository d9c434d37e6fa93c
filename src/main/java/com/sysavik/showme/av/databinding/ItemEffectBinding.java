/*
 * Binds the item_effect layout, a LinearLayout holding an effect image, a selection image and a
 * label, to typed fields. The inflate overloads build the layout and delegate to bind. bind finds
 * each child by ID and either creates the holder or throws a NullPointerException naming the view
 * that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class ItemEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvEffect;

  private ItemEffectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEffect,
      @NonNull ImageView ivSelect, @NonNull TextView tvEffect) {
    this.rootView = rootView;
    this.ivEffect = ivEffect;
    this.ivSelect = ivSelect;
    this.tvEffect = tvEffect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root parent-based LayoutParams. addView
    // then attaches it only when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out reports the first child that was not found,
    // checked in the order iv_effect, iv_select, tv_effect.
    missingId: {
      id = R.id.iv_effect;
      ImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_effect;
      TextView tvEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvEffect == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three children are found, so a root of
      // another type fails here with ClassCastException.
      return new ItemEffectBinding((LinearLayout) rootView, ivEffect, ivSelect, tvEffect);
    }
    // getResourceName converts the numeric ID into a readable name such as package:id/iv_select
    // for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
