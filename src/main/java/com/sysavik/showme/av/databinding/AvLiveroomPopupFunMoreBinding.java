/*
 * Binds a popup whose LinearLayout root holds a single RecyclerView, which bind finds by id and
 * exposes as avRoomFunRv.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLiveroomPopupFunMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView avRoomFunRv;

  private AvLiveroomPopupFunMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView avRoomFunRv) {
    this.rootView = rootView;
    this.avRoomFunRv = avRoomFunRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupFunMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupFunMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is created detached, with parent only supplying its layout params, and is added
    // below when attachToParent is set. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.av_liveroom_popup_fun_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupFunMoreBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.av_room_fun_rv;
      RecyclerView avRoomFunRv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomFunRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after the
      // RecyclerView lookup has succeeded.
      return new AvLiveroomPopupFunMoreBinding((LinearLayout) rootView, avRoomFunRv);
    }
    // Only reached when the single lookup returned null, so the message always names
    // av_room_fun_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
