/*
 * Binds a small streamer item with a LinearLayout root to its two children, an avatar and a
 * nickname text. Both inflate overloads pass the root to bind, which looks up both children in a
 * fixed order and throws, naming the id, if either is absent.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

public final class ItemStreamerSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarWithLiving itemAvatar;

  @NonNull
  public final TextView tvStreamerNickname;

  private ItemStreamerSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarWithLiving itemAvatar, @NonNull TextView tvStreamerNickname) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.tvStreamerNickname = tvStreamerNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamerSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamerSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually afterwards, so attachToParent set to true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_streamer_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamerSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block funnels both failed lookups to one error path. id still holds the id of
    // the lookup that returned null.
    missingId: {
      id = R.id.item_avatar;
      AvatarWithLiving itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.tv_streamer_nickname;
      TextView tvStreamerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerNickname == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is some other view
      // type.
      return new ItemStreamerSimpleBinding((LinearLayout) rootView, itemAvatar, tvStreamerNickname);
    }
    // Only the first missing view is named: with both absent, item_avatar is reported, since it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
