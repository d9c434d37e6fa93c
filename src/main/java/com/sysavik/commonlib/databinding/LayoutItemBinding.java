/*
 * Inflates or wraps the layout_item view tree, a FrameLayout root holding eight children found by
 * ID: an EditText, three ImageViews, a plain View, a RelativeLayout and two TextViews. inflate
 * creates the tree and passes it to bind. bind resolves the children one by one and either builds
 * the holder with all of them or throws on the first one it cannot find. Because each field is
 * final and set only in the private constructor, a binding that exists always has every child
 * present.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;

public final class LayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edMenuValue;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRight;

  /**
   * Held as a plain View, so any widget with the line ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlyMineMenu;

  @NonNull
  public final TextView tvMenuSubTitle;

  @NonNull
  public final TextView tvMenuTitle;

  private LayoutItemBinding(@NonNull FrameLayout rootView, @NonNull EditText edMenuValue,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivMenu, @NonNull ImageView ivRight,
      @NonNull View line, @NonNull RelativeLayout rlyMineMenu, @NonNull TextView tvMenuSubTitle,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.edMenuValue = edMenuValue;
    this.ivAvatar = ivAvatar;
    this.ivMenu = ivMenu;
    this.ivRight = ivRight;
    this.line = line;
    this.rlyMineMenu = rlyMineMenu;
    this.tvMenuSubTitle = tvMenuSubTitle;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does it and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that a break leaves it at the failed one for the
    // message below.
    int id;
    missingId: {
      // The lookup order is fixed: ed_menu_value first, tv_menu_title last. If iv_menu and line
      // are both absent, the break happens at iv_menu and the message names that ID; line is never
      // checked.
      id = R.id.ed_menu_value;
      EditText edMenuValue = ViewBindings.findChildViewById(rootView, id);
      if (edMenuValue == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line;
      // The lookup is generic, so the declared local type decides what is expected; here any View
      // matches.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rly_mine_menu;
      RelativeLayout rlyMineMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlyMineMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_sub_title;
      TextView tvMenuSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only after all eight children were found, so a wrong
      // root type surfaces as ClassCastException, not as the NullPointerException below.
      return new LayoutItemBinding((FrameLayout) rootView, edMenuValue, ivAvatar, ivMenu, ivRight,
          line, rlyMineMenu, tvMenuSubTitle, tvMenuTitle);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
