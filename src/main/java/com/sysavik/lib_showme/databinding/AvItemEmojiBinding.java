/*
 * Binds the av_item_emoji layout: a ConstraintLayout root holding one required ImageView found by
 * ID. inflate builds the tree and passes it to bind, which throws a NullPointerException naming
 * iv_emoji_icon if that view is absent.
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

public final class AvItemEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmojiIcon;

  private AvItemEmojiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmojiIcon) {
    this.rootView = rootView;
    this.ivEmojiIcon = ivEmojiIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_emoji_icon;
      ImageView ivEmojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup succeeds, so a wrong root type
      // shows up as ClassCastException.
      return new AvItemEmojiBinding((ConstraintLayout) rootView, ivEmojiIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent must be non-null when attachToParent is true, since it
    // receives the root through addView.
    View root = inflater.inflate(R.layout.av_item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
