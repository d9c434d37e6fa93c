/*
 * Binds a layout that is inflated straight into an existing parent, so the binding's root is that
 * parent rather than a view of its own. inflate adds the inflated content to parent. bind then
 * finds the bottom and top gift bubble views beneath it and fails on the first one that is absent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.lantaren.gift.view.LantaRenGiftBubbleView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLantarenFloatGiftBubbleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LantaRenGiftBubbleView avLiveroomBottomGiftBubble;

  @NonNull
  public final LantaRenGiftBubbleView avLiveroomTopGiftBubble;

  private AvLantarenFloatGiftBubbleBinding(@NonNull View rootView,
      @NonNull LantaRenGiftBubbleView avLiveroomBottomGiftBubble,
      @NonNull LantaRenGiftBubbleView avLiveroomTopGiftBubble) {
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
  public static AvLantarenFloatGiftBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated. parent is
    // required because the two-argument inflate attaches to it and bind then searches it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_lantaren_float_gift_bubble, parent);
    // bind receives parent, so getRoot later returns the caller's own parent view. The
    // two-argument inflate also returns parent once it has attached the content.
    return bind(parent);
  }

  @NonNull
  public static AvLantarenFloatGiftBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.av_liveroom_bottom_gift_bubble;
      LantaRenGiftBubbleView avLiveroomBottomGiftBubble = ViewBindings.findChildViewById(rootView, id);
      if (avLiveroomBottomGiftBubble == null) {
        break missingId;
      }

      id = R.id.av_liveroom_top_gift_bubble;
      LantaRenGiftBubbleView avLiveroomTopGiftBubble = ViewBindings.findChildViewById(rootView, id);
      if (avLiveroomTopGiftBubble == null) {
        break missingId;
      }

      return new AvLantarenFloatGiftBubbleBinding(rootView, avLiveroomBottomGiftBubble,
          avLiveroomTopGiftBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
