/*
 * Binds a ConstraintLayout row whose only required child is a RecyclerView and exposes that list
 * as a field. inflate creates the row from its layout and hands it to bind. bind looks the list up
 * by id and throws with the id's resource name if it is absent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvItemRoomFunMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView avRoomFunRv;

  private AvItemRoomFunMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView avRoomFunRv) {
    this.rootView = rootView;
    this.avRoomFunRv = avRoomFunRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemRoomFunMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemRoomFunMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_item_room_fun_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemRoomFunMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.av_room_fun_rv;
      // findChildViewById skips the view it is given and searches below it, so a RecyclerView that
      // was itself the root would not be found here.
      RecyclerView avRoomFunRv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomFunRv == null) {
        break missingId;
      }

      return new AvItemRoomFunMoreBinding((ConstraintLayout) rootView, avRoomFunRv);
    }
    // Reached only through a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
