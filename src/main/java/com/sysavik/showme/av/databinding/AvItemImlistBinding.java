/*
 * Binds the av_item_imlist layout: a ConstraintLayout root, also exposed as avRoomImContainer,
 * with a TextView named anchor plus an ImageView and a TextView beneath it. Both inflate overloads
 * produce the tree and delegate to bind. bind resolves anchor, then live_room_im_iv, then
 * live_room_im_tv, and throws a NullPointerException naming the first id it cannot find.
 * AvItemImlistSteamerBinding has the same fields and lookup order over a different layout.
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

public final class AvItemImlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchor;

  @NonNull
  public final ConstraintLayout avRoomImContainer;

  @NonNull
  public final ImageView liveRoomImIv;

  @NonNull
  public final TextView liveRoomImTv;

  private AvItemImlistBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anchor,
      @NonNull ConstraintLayout avRoomImContainer, @NonNull ImageView liveRoomImIv,
      @NonNull TextView liveRoomImTv) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.avRoomImContainer = avRoomImContainer;
    this.liveRoomImIv = liveRoomImIv;
    this.liveRoomImTv = liveRoomImTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemImlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemImlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_item_imlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemImlistBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path below instead of repeating
    // the throw.
    missingId: {
      id = R.id.anchor;
      TextView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      // Taken from the root, not found by id, so it is the same object that getRoot returns.
      ConstraintLayout avRoomImContainer = (ConstraintLayout) rootView;

      id = R.id.live_room_im_iv;
      ImageView liveRoomImIv = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomImIv == null) {
        break missingId;
      }

      id = R.id.live_room_im_tv;
      TextView liveRoomImTv = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomImTv == null) {
        break missingId;
      }

      return new AvItemImlistBinding((ConstraintLayout) rootView, anchor, avRoomImContainer,
          liveRoomImIv, liveRoomImTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
