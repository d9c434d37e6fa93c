/*
 * Builds a typed holder for the av_activity_liveroom_all layout. Both inflate overloads create the
 * view tree and pass its root to bind. bind finds the TextView and RecyclerView by id and keeps
 * them in final fields with the LinearLayout root. It checks the ids in order and throws at the
 * first one it cannot find, naming that id's resource.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvActivityLiveroomAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView getListAll;

  @NonNull
  public final RecyclerView roomList;

  private AvActivityLiveroomAllBinding(@NonNull LinearLayout rootView,
      @NonNull TextView getListAll, @NonNull RecyclerView roomList) {
    this.rootView = rootView;
    this.getListAll = getListAll;
    this.roomList = roomList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvActivityLiveroomAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a container, and the caller
    // must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvActivityLiveroomAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, because an attaching
    // inflate would return the parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.av_activity_liveroom_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvActivityLiveroomAllBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.get_list_all;
      TextView getListAll = ViewBindings.findChildViewById(rootView, id);
      if (getListAll == null) {
        break missingId;
      }

      id = R.id.room_list;
      RecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      return new AvActivityLiveroomAllBinding((LinearLayout) rootView, getListAll, roomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
