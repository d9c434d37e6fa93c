/*
 * Binds the layout_user_info_form layout into an existing ViewGroup and exposes its five children
 * (an EditText, an ImageView, a BackgroundView and two TextViews) as typed fields. Unlike the
 * other inflate variants, it always attaches to the given parent and then binds against that
 * parent. As a result, getRoot returns the caller's container rather than a view created from the
 * layout, and the child lookups search the whole parent.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.BackgroundView;

import java.util.Objects;

public final class LayoutUserInfoFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edMenuValue;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final BackgroundView rlyMineMenu;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvSubtitle;

  private LayoutUserInfoFormBinding(@NonNull View rootView, @NonNull EditText edMenuValue,
      @NonNull ImageView ivRight, @NonNull BackgroundView rlyMineMenu,
      @NonNull TextView tvMenuTitle, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.edMenuValue = edMenuValue;
    this.ivRight = ivRight;
    this.rlyMineMenu = rlyMineMenu;
    this.tvMenuTitle = tvMenuTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's contents to parent directly.
    inflater.inflate(R.layout.layout_user_info_form, parent);
    // Binding against parent rather than an inflated root is needed because this inflate call
    // returns the parent itself once attached.
    return bind(parent);
  }

  @NonNull
  public static LayoutUserInfoFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that, on a break, the code after the block can name
      // the missing child.
      id = R.id.ed_menu_value;
      EditText edMenuValue = ViewBindings.findChildViewById(rootView, id);
      if (edMenuValue == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rly_mine_menu;
      BackgroundView rlyMineMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlyMineMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // rootView is stored as given, so a later getRoot returns the same object that was passed to
      // bind.
      return new LayoutUserInfoFormBinding(rootView, edMenuValue, ivRight, rlyMineMenu, tvMenuTitle,
          tvSubtitle);
    }
    // The failing id's resource name is put into the message, and the first absent id in the order
    // above is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
