/*
 * Wraps the item_vod layout, whose root is itself a VideoItemView, so the binding holds only that
 * root; both inflate overloads end in bind, which checks the root's type by casting it.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_av.shortvideo.play.video_new.VideoItemView;
import com.sysavik.showme.av.R;

public final class ItemVodBinding implements ViewBinding {
  @NonNull
  private final VideoItemView rootView;

  private ItemVodBinding(@NonNull VideoItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VideoItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; the parent is
    // still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.item_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemVodBinding((VideoItemView) rootView);
  }
}
