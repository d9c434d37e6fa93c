/*
 * Wraps the av_item_liveroom_bottom_menu layout: a ConstraintLayout root holding three ImageViews
 * for an icon, an emoji and a red point. inflate builds the tree and calls bind. bind finds each
 * image by id and throws with the name of the first id it cannot find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvItemLiveroomBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRedPoint;

  private AvItemLiveroomBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivIcon, @NonNull ImageView ivRedPoint) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.ivIcon = ivIcon;
    this.ivRedPoint = ivRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemLiveroomBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemLiveroomBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attaching happens through addView, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.av_item_liveroom_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemLiveroomBottomMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in the order iv_emoji, ivIcon, ivRedPoint. If more than one is absent, only
      // the earliest in this order is named.
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRedPoint;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A wrong root type therefore shows
      // up as ClassCastException rather than as the missing-id error.
      return new AvItemLiveroomBottomMenuBinding((ConstraintLayout) rootView, ivEmoji, ivIcon,
          ivRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
