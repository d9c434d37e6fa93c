/*
 * Inflates the grow-gift info layout and binds its FrameLayout root, a RecyclerView and an
 * ImageView. The root is also exposed as giftGameInfoContainer, so that field and getRoot return
 * the same object. bind looks up av_room_grow_gift_list, then iv_grow_des, and throws naming the
 * first id not found.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvLiveroomFunctionGiftGrowInfoV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView avRoomGrowGiftList;

  /**
   * Not looked up by id: bind stores the root view itself here.
   */
  @NonNull
  public final FrameLayout giftGameInfoContainer;

  @NonNull
  public final ImageView ivGrowDes;

  private AvLiveroomFunctionGiftGrowInfoV2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView avRoomGrowGiftList, @NonNull FrameLayout giftGameInfoContainer,
      @NonNull ImageView ivGrowDes) {
    this.rootView = rootView;
    this.avRoomGrowGiftList = avRoomGrowGiftList;
    this.giftGameInfoContainer = giftGameInfoContainer;
    this.ivGrowDes = ivGrowDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFunctionGiftGrowInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomFunctionGiftGrowInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only on request, so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.av_liveroom_function_gift_grow_info_v2, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomFunctionGiftGrowInfoV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.av_room_grow_gift_list;
      RecyclerView avRoomGrowGiftList = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGrowGiftList == null) {
        break missingId;
      }

      // Taken directly because findChildViewById skips the starting view and could not match the
      // root's own id. A root that is not a FrameLayout throws ClassCastException here, after the
      // RecyclerView lookup has already succeeded.
      FrameLayout giftGameInfoContainer = (FrameLayout) rootView;

      id = R.id.iv_grow_des;
      ImageView ivGrowDes = ViewBindings.findChildViewById(rootView, id);
      if (ivGrowDes == null) {
        break missingId;
      }

      return new AvLiveroomFunctionGiftGrowInfoV2Binding((FrameLayout) rootView, avRoomGrowGiftList,
          giftGameInfoContainer, ivGrowDes);
    }
    // Resolves the id of the first absent view into a package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
