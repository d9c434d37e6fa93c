/*
 * Binds the av_item_bar_emoji layout, whose ConstraintLayout root is exposed both through getRoot
 * and as clEmojiBar, plus one child ImageView found by ID. inflate creates the tree and delegates
 * to bind, which throws if the image view is absent.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvItemBarEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmojiBar;

  @NonNull
  public final ImageView ivEmojiIcon;

  private AvItemBarEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmojiBar, @NonNull ImageView ivEmojiIcon) {
    this.rootView = rootView;
    this.clEmojiBar = clEmojiBar;
    this.ivEmojiIcon = ivEmojiIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemBarEmojiBinding bind(@NonNull View rootView) {
    // The root itself serves as clEmojiBar, so both fields reference the same object. This cast
    // runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the ID is checked.
    ConstraintLayout clEmojiBar = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_emoji_icon;
      // This is the only required child. If it is missing, id still holds R.id.iv_emoji_icon and
      // the code after the block reports it.
      ImageView ivEmojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiIcon == null) {
        break missingId;
      }

      return new AvItemBarEmojiBinding((ConstraintLayout) rootView, clEmojiBar, ivEmojiIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvItemBarEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemBarEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.av_item_bar_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
