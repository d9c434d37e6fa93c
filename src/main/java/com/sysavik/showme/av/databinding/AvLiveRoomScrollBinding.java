/*
 * Holds typed references to three FrameLayout containers (bottom, center and top) of a layout that
 * is inflated directly into a caller's parent. inflate attaches the content to the parent and
 * binds from it, so getRoot returns that parent. bind alone works on any view that already
 * contains the three containers. Lookups run bottom, center, then top, and the first one not found
 * stops the process with an exception naming that ID.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveRoomScrollBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout scrollBottomContainer;

  @NonNull
  public final FrameLayout scrollCenterContainer;

  @NonNull
  public final FrameLayout scrollTopContainer;

  private AvLiveRoomScrollBinding(@NonNull View rootView,
      @NonNull FrameLayout scrollBottomContainer, @NonNull FrameLayout scrollCenterContainer,
      @NonNull FrameLayout scrollTopContainer) {
    this.rootView = rootView;
    this.scrollBottomContainer = scrollBottomContainer;
    this.scrollCenterContainer = scrollCenterContainer;
    this.scrollTopContainer = scrollTopContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveRoomScrollBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first null lookup, so id is the ID of the missing
    // container when control reaches the error path below.
    missingId: {
      id = R.id.scroll_bottom_container;
      FrameLayout scrollBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollBottomContainer == null) {
        break missingId;
      }

      id = R.id.scroll_center_container;
      FrameLayout scrollCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollCenterContainer == null) {
        break missingId;
      }

      id = R.id.scroll_top_container;
      FrameLayout scrollTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollTopContainer == null) {
        break missingId;
      }

      return new AvLiveRoomScrollBinding(rootView, scrollBottomContainer, scrollCenterContainer,
          scrollTopContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveRoomScrollBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, since the content must land in this parent for bind to find it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_live_room_scroll, parent);
    return bind(parent);
  }
}
