/*
 * Binds the viewer list layout: a ConstraintLayout root holding a Group, an empty-state image and
 * text, a RecyclerView, a SmartRefreshLayout and a person-count text. inflate builds the tree
 * detached, adds it to the parent only on request, and passes the root to bind. bind looks up six
 * children by ID in a fixed order and stops at the first one missing with an exception naming that
 * ID. On success it casts the root to ConstraintLayout and stores every reference in the immutable
 * binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.showme.av.R;

public final class AvLiveRoomViewerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivMultiEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMultiEmpty;

  @NonNull
  public final TextView tvPersonsNum;

  private AvLiveRoomViewerListBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView ivMultiEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvMultiEmpty,
      @NonNull TextView tvPersonsNum) {
    this.rootView = rootView;
    this.group = group;
    this.ivMultiEmpty = ivMultiEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvMultiEmpty = tvMultiEmpty;
    this.tvPersonsNum = tvPersonsNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveRoomViewerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveRoomViewerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; a given parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.av_live_room_viewer_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveRoomViewerListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order group, ivMultiEmpty, recyclerView, refreshLayout, tvMultiEmpty,
    // tv_persons_num; when several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ivMultiEmpty;
      ImageView ivMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMultiEmpty;
      TextView tvMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiEmpty == null) {
        break missingId;
      }

      id = R.id.tv_persons_num;
      TextView tvPersonsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonsNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, else ClassCastException is
      // thrown here.
      return new AvLiveRoomViewerListBinding((ConstraintLayout) rootView, group, ivMultiEmpty,
          recyclerView, refreshLayout, tvMultiEmpty, tvPersonsNum);
    }
    // id holds the ID whose lookup broke out of the block, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
