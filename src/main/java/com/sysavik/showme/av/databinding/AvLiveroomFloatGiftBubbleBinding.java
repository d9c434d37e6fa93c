/*
 * Binds the av_liveroom_float_gift_bubble layout to two LiveRoomGiftBubbleView fields, one for the
 * bottom bubble and one for the top. bind searches under the root for each id in turn and stops at
 * the first absent one, throwing a NullPointerException with that id's resource name. inflate
 * requires a non-null parent, inflates the layout into it and binds the parent, so getRoot later
 * returns that parent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.mlvb.ui.widget.LiveRoomGiftBubbleView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomFloatGiftBubbleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LiveRoomGiftBubbleView avLiveroomBottomGiftBubble;

  @NonNull
  public final LiveRoomGiftBubbleView avLiveroomTopGiftBubble;

  private AvLiveroomFloatGiftBubbleBinding(@NonNull View rootView,
      @NonNull LiveRoomGiftBubbleView avLiveroomBottomGiftBubble,
      @NonNull LiveRoomGiftBubbleView avLiveroomTopGiftBubble) {
    this.rootView = rootView;
    this.avLiveroomBottomGiftBubble = avLiveroomBottomGiftBubble;
    this.avLiveroomTopGiftBubble = avLiveroomTopGiftBubble;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatGiftBubbleBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it still holds the failing id when control leaves the
    // labelled block early.
    int id;
    missingId: {
      id = R.id.av_liveroom_bottom_gift_bubble;
      // findChildViewById searches the root's descendants by id, and the result is typed as
      // LiveRoomGiftBubbleView; a null result means the id is not in the tree.
      LiveRoomGiftBubbleView avLiveroomBottomGiftBubble = ViewBindings.findChildViewById(rootView, id);
      if (avLiveroomBottomGiftBubble == null) {
        break missingId;
      }

      // The top bubble is looked up second, so if both are absent the error names the bottom
      // bubble.
      id = R.id.av_liveroom_top_gift_bubble;
      LiveRoomGiftBubbleView avLiveroomTopGiftBubble = ViewBindings.findChildViewById(rootView, id);
      if (avLiveroomTopGiftBubble == null) {
        break missingId;
      }

      return new AvLiveroomFloatGiftBubbleBinding(rootView, avLiveroomBottomGiftBubble,
          avLiveroomTopGiftBubble);
    }
    // Runs only after a break; a successful lookup returns from inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomFloatGiftBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_float_gift_bubble, parent);
    return bind(parent);
  }
}
